// Stand-in for Jetpack Compose foundation's PagerState (not served) under the minified name h2.c_2:
// p() is the current page; k_2.b() tells whether a scroll is in progress (none runs here).
package h2

class c_2(currentPage: Int, currentPageOffsetFraction: Float, pageCount: Any?) {
    @JvmField var page: Int = currentPage

    @JvmField val k_2: Scroll = Scroll()

    fun p(): Int = page

    /** The current page, under its readable name (androidx.compose.foundation.pager.PagerState). */
    val currentPage: Int get() = page

    class Scroll {
        fun b(): Boolean = false
    }
}
