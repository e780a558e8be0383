// Stand-in: Compose foundation's ScrollableNode and ScrollingLogic (not served) under the names the
// code gives them: the node's L is its scrolling logic, whose c() is the scope a fling runs in and
// whose onDragStopped(velocity) runs the fling. The stand-in keeps no node tree and scrolls nothing,
// so a fling settles at once.
package androidx.compose.foundation.gestures

import kotlinx.coroutines.CoroutineScope

open class ScrollableNode : o3.o() {
    @JvmField
    val L: ScrollingLogic = ScrollingLogic(this)
}

class ScrollingLogic(private val node: o3.o) {
    /** The scope the node's coroutines run in. */
    fun c(): CoroutineScope = node.coroutineScope

    /** Flings with the packed velocity; nothing scrolls here. */
    suspend fun onDragStopped(velocity: Long) {
    }

    /** A drag delta as a packed offset along the (vertical) scroll axis. */
    fun d(delta: Float): Long = androidx.compose.ui.geometry.Offset(0f, delta).packedValue

    /** Scrolls by the packed offset and gives back the part consumed; nothing scrolls here, so none. */
    fun h(offset: Long): Float = 0f
}
