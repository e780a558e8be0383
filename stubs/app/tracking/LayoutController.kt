// Stand-in for a Jetpack Compose lazy layout's scroll controller (not served): the layout's item
// size, first visible index and the scroller that jumps to an index. Nothing is laid out: the
// scroller keeps the index it was sent to; a list state (SessionState) scrolls to an index.
package app.tracking

class ItemPosition(private var index: Int = 0) {
    fun index(): Int = index

    fun set(value: Int) {
        index = value
    }
}

class ItemScroller(private val position: ItemPosition) {
    fun scrollTo(index: Int) {
        position.set(index)
    }
}

class LayoutState(private val itemCount: Int, private val itemSize: Int) {
    @JvmField val position = ItemPosition()
    @JvmField val scroller = ItemScroller(position)

    /** One item's size along the scroll axis, in px. */
    fun itemSize(): Int = itemSize

    /** [index] kept inside the items. */
    fun coerceIndex(index: Int): Int = index.coerceIn(0, maxOf(0, itemCount - 1))

    companion object {
        /** Scrolls [state] to item [index] (ChannelSuspendTask kind 6). */
        @JvmStatic
        fun update(state: SessionState, index: Int) {
            state.position.set(index)
        }
    }
}

/** A lazy list's scroll state: its first visible item. */
class SessionState {
    @JvmField val position = ItemPosition()
}

class LayoutController(@JvmField val state: LayoutState)
