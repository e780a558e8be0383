// Stand-in: Compose foundation's LazyListState under the minified name f2.a0 that the code's list
// contents take; Compose is not served. The stand-in lays nothing out and scrolls nothing, so the
// first visible item stays where the state was made.
package f2

open class a0(
    @JvmField var firstVisibleItemIndex: Int = 0,
    @JvmField var firstVisibleItemScrollOffset: Int = 0,
) {
    /** The scroll position (a the first visible item's index, b its scroll offset). */
    @JvmField
    val e: ListScrollPosition = ListScrollPosition(this)
}

/** A list state's scroll position as its saver reads it. */
class ListScrollPosition(private val state: a0) {
    fun a(): Int = state.firstVisibleItemIndex

    fun b(): Int = state.firstVisibleItemScrollOffset
}
