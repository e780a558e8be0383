package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch

/**
 * The lazy layout semantics node's (i1_2) key and index actions, one kind each. Kind 0 (indexForKey):
 * the index of the item with the given key, -1 when no item has it. Kind 1 (scrollToIndex): scrolls
 * the layout's state to the item at the given index, on the node's scope; an index outside the items
 * is refused with IllegalArgumentException.
 */
class f1_2(private val node: i1_2, private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val provider = node.p.invoke() as LazyLayoutItemProvider
        return when (kind) {
            0 -> {
                var result = -1
                for (index in 0 until provider.itemCount) {
                    if (provider.getKey(index) == p1) {
                        result = index
                        break
                    }
                }
                result
            }
            else -> {
                val index = p1 as Int
                require(index >= 0 && index < provider.itemCount) {
                    "Can't scroll to index $index, it is out of bounds [0, ${provider.itemCount})"
                }
                node.coroutineScope.launch { suspendCoroutineUninterceptedOrReturn<Unit> { node.q.f(index, it) } }
                true
            }
        }
    }
}
