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

    private val pageCountSource: Any? = pageCount

    /** The number of pages: what the pageCount lambda gives (unbounded when it gives none). */
    val pageCount: Int
        get() = ((pageCountSource as? Function0<*>)?.invoke() as? Number)?.toInt() ?: Int.MAX_VALUE

    /**
     * awaitScrollDependencies, in the form a coroutine body calls it with its own continuation: the stand-in lays
     * nothing out, so there is nothing to wait for and it returns at once.
     */
    fun i(continuation: kotlin.coroutines.Continuation<*>): Any? = Unit

    /** coerceInPageRange: [page] kept within 0 until pageCount (0 when there are no pages). */
    fun k(page: Int): Int = if (pageCount <= 0) 0 else page.coerceIn(0, pageCount - 1)

    /** snapToItem: moves to [page] at once; the offset fraction and the remeasure flag have no layout to act on. */
    fun v(pageOffsetFraction: Float, page: Int, forceRemeasure: Boolean) {
        this.page = page
    }

    /** The current page's offset fraction (set when the state is made; nothing scrolls here). */
    @JvmField var offsetFraction: Float = currentPageOffsetFraction

    /** The scroll position as the saver reads it: c() the page, d() its offset fraction. */
    @JvmField val d: PagerPosition = PagerPosition()

    inner class PagerPosition {
        fun c(): Int = page

        fun d(): Float = offsetFraction
    }

    /** The number of pages (pageCount). */
    fun m(): Int = pageCount
}
