/*
 * Feeds flow values into UI updates, choosing a behaviour by kind and casting its four untyped
 * slots by position on every emit. Kind 0 keeps a looping pager on real pages and publishes the
 * current banner id. Kind 1 asks for more list items at the end, kind 2 calls k2.j0.t or k2.j0.k
 * depending on focus, kind 3 restarts a coroutine per value, kind 4 attaches and shows or hides a
 * banner view, and other kinds fold interaction events into three flags.
 */
package app.banner2

import action.ListAction
import android.view.View
import android.widget.FrameLayout
import androidx.compose.runtime.MutableState
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import coroutine.CatchingBlock
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import listing.ListState
import logtext.logCount
import pagerscroll.PagerScrollTask
import app.report.BannerSource as BannerPlacement
import v2.w0

/**
 * 按 kind 分发的多个 FlowCollector，kind 0 用于循环 banner 的页码同步。
 */
class BannerCollector(
	val first: Any?,
	val second: Any?,
	val third: Any?,
	val fourth: Any?,
	val kind: Int,
) : FlowCollector<Any?> {

	/**
	 * Stores pages, bannerIds, pagerState and currentId as first to fourth with kind 0, which is
	 * the order syncTitle casts them back from.
	 */
	constructor(
		pages: ArrayList<*>,
		pagerState: h2.c_2,
		bannerIds: ArrayList<*>,
		currentId: MutableState<String?>,
	) : this(pages, bannerIds, pagerState, currentId, 0)

	override suspend fun emit(value: Any?) {
		when (kind) {
			0 -> syncTitle(value as wb0.r)
			// With 10 items, a value of 10 or more fires the callback while the list state still
			// has more.
			1 -> {
				// 滑到列表末尾且还有更多时触发回调
				if ((value as Number).toInt() >= (first as List<*>).size && (second as ListState).hasMore) {
					(third as (Any?) -> Any?).invoke(fourth as ListAction)
				}
			}
			2 -> {
				val hasFocus = value as Boolean
				val layoutState = third as w0
				val manager = first as k2.m0
				if (hasFocus && manager.b()) {
					k2.j0.t(second as d5.u, manager, layoutState.p(), fourth as d5.j, layoutState.b)
				} else {
					k2.j0.k(manager)
				}
			}
			3 -> {
				val previous = first as kotlin.jvm.internal.Ref.ObjectRef<Any?>
				val job = previous.element as Job?
				if (job != null) {
					// The old job is cancelled and awaited before the next launch, so at most one
					// job started here runs at a time; UNDISPATCHED runs the new block in the
					// caller until it first suspends.
					job.cancel(ChildCancelledException())
					job.join()
				}
				previous.element = (second as kotlinx.coroutines.CoroutineScope).launch(
					start = kotlinx.coroutines.CoroutineStart.UNDISPATCHED,
					block = lf0.g(third as lf0.i, fourth as FlowCollector<Any?>, value, null),
				)
			}
			4 -> {
				val list = value as List<*>
				val container = third as FrameLayout
				val bannerView = second as BannerView
				val logger = (first as BoosterFragment).logger
				logCount("onCreateView, \u63a5\u6536\u5230 banners: ", list.size, logger, 4)
				// A view that already has a parent is not added again, since addView fails for a
				// child with a parent.
				if (list.isNotEmpty() && bannerView.parent == null) {
					container.addView(bannerView)
				} else if (list.isEmpty()) {
					container.removeView(bannerView)
				}
				if (list.isEmpty()) {
					logger.log(4, "setupBanner, items size is empty.")
					bannerView.visibility = View.GONE
				} else {
					bannerView.visibility = View.VISIBLE
					bannerView.setAutoScrollDelay(4000L)
					bannerView.setBannerItems(list as List<com.jalravia.network.json.BannerItem>, BannerPlacement.booster)
				}
				(fourth as FrameLayout).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
			}
			else -> {
				val interaction = value as b2.h
				val focusCount = third as kotlin.jvm.internal.Ref.IntRef
				val hoverCount = second as kotlin.jvm.internal.Ref.IntRef
				val pressCount = first as kotlin.jvm.internal.Ref.IntRef
				// Each matching type raises or lowers one counter; a flag below is true while its
				// counter is above zero, so two raises and one lower leave it on.
				when (interaction) {
					is b2.k -> pressCount.element++
					is b2.l -> pressCount.element--
					is b2.j -> pressCount.element--
					is b2.f -> hoverCount.element++
					is b2.g -> hoverCount.element--
					is b2.d_2 -> focusCount.element++
					is b2.e -> focusCount.element--
				}
				val pressed = pressCount.element > 0
				val hovered = hoverCount.element > 0
				val focused = focusCount.element > 0
				val node = fourth as x1.b0
				var changed = false
				if (node.q != pressed) {
					node.q = pressed
					changed = true
				}
				if (node.r != hovered) {
					node.r = hovered
					changed = true
				}
				if (node.s != focused) {
					node.s = focused
					changed = true
				}
				// n4.k.j runs once per event, and only when at least one of the three fields
				// changed.
				if (changed) {
					n4.k.j(node)
				}
			}
		}
	}

	/**
	 * 当前 banner id 同步
	 */
	suspend fun syncTitle(r: wb0.r) {
		val pages = first as ArrayList<*>
		val state = third as h2.c_2
		val index = (r.b as Number).toInt()
		val scrolling = r.c as Boolean
		if (!(r.d as Boolean)) {
			return
		}
		val size = pages.size

		// 停在首尾的占位页时，跳到对应的真实页
		val idBuffer = if (size >= 2 && !scrolling) {
			// With 3 pages and the pager at rest, index 0 scrolls to page 3 and index 4 scrolls to
			// page 1; with fewer than 2 pages or while scrolling nothing moves.
			when (index) {
				0 -> size
				size + 1 -> 1
				else -> null
			}
		} else {
			null
		}
		if (idBuffer != null) {
			coroutineScope(CatchingBlock(PagerScrollTask(state, idBuffer, null, 6), null))
		}

		// The id is read from the bannerIds slot at the real index of the current page, and only
		// when state.k_2.b() returns false.
		if (!state.k_2.b()) {
			@Suppress("UNCHECKED_CAST")
			(fourth as MutableState<String?>).value =
				(second as ArrayList<*>)[realPageIndex(state.p(), pages.size)] as String?
		}
	}
}
