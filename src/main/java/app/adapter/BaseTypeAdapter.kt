package app.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.obsator.page.viewholder.BaseViewHolder

/**
 * A list adapter for rows of several types. Each type (the key of [itemListeners]) has a
 * [ViewHolderFactory]: its holder class, built from the row view inflated from its layout.
 * [itemTypeCallback] tells the type of a row from its position and the list. Holders that are
 * BaseViewHolders get their row through refresh and hear of attach, detach and recycling. With a
 * [differ] the list is the differ's; else it is [itemList].
 */
abstract class BaseTypeAdapter<T>(items: List<T>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var itemList: List<T> = items

    val itemListeners = HashMap<Int, Any?>()

    var itemTypeCallback: ((Int, List<T>) -> Int)? = null

    var differ: AsyncListDiffer<T>? = null

    fun currentItems(): List<T> = differ?.currentList ?: itemList

    /** Replaces the rows with [items]: through the differ when there is one, else all rows are redrawn. */
    fun replaceItems(items: List<T>) {
        val currentDiffer = differ
        if (currentDiffer != null) {
            currentDiffer.submitList(items, null)
            return
        }
        itemList = items
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentItems().size

    override fun getItemViewType(position: Int): Int = itemTypeCallback?.invoke(position, currentItems()) ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val factory = itemListeners[viewType] as? ViewHolderFactory
            ?: throw IllegalStateException("no view holder registered for item type $viewType")
        val view = LayoutInflater.from(parent.context).inflate(factory.layoutId, parent, false)
        return factory.holderClass.getConstructor(View::class.java).newInstance(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        @Suppress("UNCHECKED_CAST")
        (holder as? BaseViewHolder<T>)?.refresh(currentItems()[position])
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<*>)?.onViewAttachedToWindow()
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<*>)?.onViewDetachedFromWindow()
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        (holder as? BaseViewHolder<*>)?.onViewRecycled()
    }

    override fun onFailedToRecycleView(holder: RecyclerView.ViewHolder): Boolean {
        (holder as? BaseViewHolder<*>)?.onFailedToRecycleView()
        return super.onFailedToRecycleView(holder)
    }

    companion object {
        /**
         * Called before rows are inserted into [adapter]'s own list. This adapter shows no view of
         * its own in place of an empty list, so there is no such row to take out first.
         */
        @JvmStatic
        fun beforeInsert(adapter: BaseTypeAdapter<*>) {
        }
    }
}
