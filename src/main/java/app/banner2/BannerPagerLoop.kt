/*
 * Starts a looping banner pager on the page of the last shown id, then keeps that id in sync as
 * the pager moves. run repeatedly waits for one value from a PagerFlow and tries to scroll to the
 * start page, stopping once the pager is there, a scroll call returns true, or the scope is no
 * longer active. It then collects distinct pager snapshots into a kind 0 BannerCollector.
 */
package app.banner2

import androidx.compose.runtime.MutableState
import coroutine.CatchingBlock
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.isActive
import pagerstate.PagerSnapshot

class BannerPagerLoop(
	val bannerIds: ArrayList<String>,
	val pagerState: h2.c_2,
	val pages: ArrayList<Any?>,
	val currentId: MutableState<String?>,
	val visible: MutableState<Boolean>,
) {
	suspend fun run(scope: kotlinx.coroutines.CoroutineScope) {
		val lastShownId = currentId.value
		val startPage = firstPageFor(lastShownId)

		while (scope.isActive) {
			// 等待觉醒
			PagerFlow(androidx.compose.runtime.k.H(h2.d_2(pagerState, 2)), 0).first()
			if (pagerState.p() == startPage) {
				break
			}
			if (coroutineScope(CatchingBlock({ ScrollToPage(startPage, pagerState).run() }, null)) as Boolean) {
				break
			}
		}

		currentId.value = bannerIds[realPageIndex(startPage, pages.size)]

		PagerFlow(androidx.compose.runtime.k.H(PagerSnapshot(1, pagerState, visible)), 1)
			.distinctUntilChanged().collect(BannerCollector(pages, pagerState, bannerIds, currentId))
	}

	private fun firstPageFor(lastShownId: String?): Int {
		require(bannerIds.isNotEmpty()) { "bannerIds must not be empty" }
		return when (bannerIds.size) {
			1 -> 0
			else -> (bannerIds.indexOf(lastShownId).takeIf { it >= 0 } ?: 0) + 1 // 默认第二页
		}
	}
}
