/*
 * A type-keyed adapter whose item listeners come from ItemRegistry and whose item type callback is
 * DispatchCallback(26), both set once in init. appendUniqueItems drops incoming items whose
 * uniqueId already appears in the current items. It then either resubmits a merged list through
 * the differ, when there is one, or appends to itemList and notifies the inserted range.
 */
package app.minigame.adapter

import app.adapter.BaseTypeAdapter
import app.dispatch6.DispatchCallback
import app.item.ItemData
import app.item.ItemRegistry
import app.log.VerificationLogger

/**
 * # 通用Adapter类
 */
class MultiItemGameAdapter : BaseTypeAdapter<ItemData>(emptyList()) {

    val log = VerificationLogger("MultiItemGameAdapterLog")

    init {
        // 根据注册信息注册监听器
        ItemRegistry.entries.forEach {
            val kind = it.first.kind
            val listener = it.second.invoke()
            // A later registry entry with the same kind replaces the earlier listener.
            itemListeners.put(kind, listener)
        }

        val spacer = DispatchCallback(26)
        itemTypeCallback = spacer
    }

    // 追加数据，自动过滤重复数据
    fun appendUniqueItems(appendItems: List<ItemData>) {
        // 过滤掉已经存在的重复项
        val fillTheNewItems = appendItems.filter { new ->
            currentItems().map { it.uniqueId }.contains(new.uniqueId).not()
        }
        log.print(4, "refreshData, 删除重复的数据后," +
                "本次添加: ${fillTheNewItems.size}," +
                " 列表原始大小: ${currentItems().size}")
        // Only items already in the list are filtered, so two new items sharing a uniqueId are
        // both added.
        if (fillTheNewItems.isNotEmpty()) {
            val currentDiffer = differ
            if (currentDiffer != null) {
                // ListAdapter方式需要重新提交合并后的整个列表
                val newList = currentDiffer.currentList.toMutableList().apply {
                    addAll(fillTheNewItems)
                }
                // 使用异步方式提交整个新列表
                currentDiffer.submitList(newList, null)
                // Returning here keeps the in-place path from adding the same items a second time.
                return
            }
            BaseTypeAdapter.beforeInsert(this)
            val size = itemList.size
            // A non-ArrayList itemList is copied into an ArrayList and reassigned so addAll can
            // mutate it. The size is read first, so 5 old items plus 3 new ones notify an insert
            // range starting at 5 with count 3.
            val target = itemList as? ArrayList<ItemData> ?: ArrayList(itemList).also { itemList = it }
            if (target.addAll(fillTheNewItems)) {
                notifyItemRangeInserted(size, fillTheNewItems.size)
            }
        }
    }
}
