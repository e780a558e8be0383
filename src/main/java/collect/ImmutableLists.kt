package collect

import java.util.Collections

/**
 * Read-only copies of lists: the image loader freezes its registered components with [copyOf], so
 * later changes to a builder's lists do not reach a built registry.
 */
object ImmutableLists {
    @JvmStatic
    fun <T> copyOf(items: Collection<T>): List<T> = when (items.size) {
        0 -> emptyList()
        1 -> Collections.singletonList(items.first())
        else -> Collections.unmodifiableList(ArrayList(items))
    }
}
