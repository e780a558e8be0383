package app.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import app.home.sections.MiniGameItemUiModel

/**
 * The banner list's content: one item per banner, [imageWidth] wide and clipped to [shape], drawn
 * by [itemContent].
 */
class BannerBoxAction(
	private val items: List<MiniGameItemUiModel>,
	private val imageWidth: Dp,
	private val shape: Shape,
	private val itemContent: (MiniGameItemUiModel) -> Unit,
) : (LazyListScope) -> Unit {
	override fun invoke(scope: LazyListScope) {
		scope.items(items.size, { index -> items[index as Int].id }, null) { _, index, _, _ ->
			val item = items[index as Int]
			Box(modifier = Modifier.width(imageWidth).clip(shape)) {
				itemContent(item)
			}
			Unit
		}
	}
}
