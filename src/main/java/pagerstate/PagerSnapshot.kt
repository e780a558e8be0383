package pagerstate

import androidx.compose.runtime.MutableState

/**
 * What the banner pager's title sync reads from the pager on each snapshot (kind 1): the current
 * page, whether a scroll is in progress, and whether the banner is shown, as a wb0.r triple.
 */
class PagerSnapshot(
	private val kind: Int,
	private val pagerState: h2.c_2,
	private val visible: MutableState<Boolean>,
) : () -> Any? {
	override fun invoke(): Any? = when (kind) {
		1 -> wb0.r(pagerState.p(), pagerState.k_2.b(), visible.value)
		else -> throw IllegalArgumentException("pager snapshot kind $kind")
	}
}
