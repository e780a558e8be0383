/*
 * Wraps a call to h2.e0.u with a fixed pager state and target page.
 */
package app.banner2

class ScrollToPage(
	private val targetPage: Int,
	private val pagerState: h2.c_2,
) {
	suspend fun run() {
		h2.e0.u(pagerState, targetPage)
	}
}
