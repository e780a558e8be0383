// Stand-in: Jetpack Compose foundation's animated-scroll checks (LazyAnimateScroll) under the minified
// name c1: c whether the item is visible, b whether a scroll in the given direction has passed the item
// (its first visible item lies beyond it, or is it at a greater / smaller scroll offset). Compose is not
// served.
package androidx.compose.foundation.lazy.layout

object c1 {
    @JvmStatic
    fun c(state: f2.u, index: Int): Boolean = index in state.e()..state.c()

    @JvmStatic
    fun b(forward: Boolean, state: f2.u, index: Int, scrollOffset: Int): Boolean {
        val first = state.e()
        return if (forward) {
            first > index || (first == index && state.d() > scrollOffset)
        } else {
            first < index || (first == index && state.d() < scrollOffset)
        }
    }
}

/**
 * Thrown by an animated scroll's frame step when the item came into view: the distance left to it and
 * the animation's state, for the caller to finish the scroll.
 */
class i(@JvmField val itemOffset: Int, @JvmField val previousAnimation: v1.j) : java.util.concurrent.CancellationException()
