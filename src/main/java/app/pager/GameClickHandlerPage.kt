package app.pager

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.graphics.GraphicsLayerScope

/**
 * The layer of one banner pager page: the page the pager is on shows at full size, the pages beside
 * it are scaled down, so the current banner stands out.
 */
class GameClickHandlerPage(
	private val pagerState: PagerState,
	private val page: Int,
) : (GraphicsLayerScope) -> Unit {
	override fun invoke(layer: GraphicsLayerScope) {
		val distance = Math.min(Math.abs(pagerState.currentPage - page), 1).toFloat()
		val scale = 1f - (1f - SIDE_PAGE_SCALE) * distance
		layer.scaleX = scale
		layer.scaleY = scale
	}

	companion object {
		const val SIDE_PAGE_SCALE = 0.9f
	}
}
