/*
 * Renders one pager page by mapping its virtual index to a real index and passing that pages
 * entry, with the pager state, to pageContent.
 */
package app.banner2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.u

class PagerPageContent(
	val pages: ArrayList<Any?>,
	val pageContent: i3.h,
	val pagerState: h2.c_2,
	val animating: MutableState<Boolean>,
) : mc0.r {
	override fun b(
		it: Any?,
		page: Any?,
		composer: Any?,
		changed: Any?,
	): Any {
		val pager = it as h2.x
		val p = page as Int
		val comp = composer as u
		val bits = changed as Int
		val realPage = realPageIndex(p, pages.size)
		val realPageIdCallback = pages[realPage]
		// Both branches make the same call and differ only in their group key; bits and 0x7e keeps
		// the six change bits above bit 0.
		if (animating.value as Boolean) {
			comp.W(-79437458)
			pageContent.invoke(
				pager,
				p,
				pagerState,
				realPageIdCallback,
				comp,
				bits and 0x7e,
			)
			comp.p(false)
		} else {
			comp.W(-79363058)
			pageContent.invoke(
				pager,
				p,
				pagerState,
				realPageIdCallback,
				comp,
				bits and 0x7e,
			)
			comp.p(false)
		}
		return Unit
	}
}
