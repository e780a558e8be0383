/*
 * Renders one tab of a lazy list from its index. It looks up the tab model, compares it with the
 * current selection by id, and hands TabItem a colour and a clipped, bordered, clickable box that
 * is 100 to 142 dp wide and 36 dp tall.
 */
package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.home.sections.MiniGameTabUiModel
import app.theme.ThemeColors
import app.theme.pickColor

class BannerItemContent(
    private val items: List<MiniGameTabUiModel>,
    private val selectedItem: MiniGameTabUiModel?,
    private val colorPalette: ThemeColors,
    private val shape: Shape,
    private val onItemClick: (MiniGameTabUiModel) -> Unit,
) : (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope, index: Int) {
        // index comes from the lazy list and must lie within items, or the lookup throws.
        val item = items[index]
        // Matching is by id, not by identity; a null selectedItem makes the right side null, so no
        // tab with a non-null id is selected.
        val isSelected = item.id == selectedItem?.id
        // The same pickColor result colours both the content and the border, while the background
        // always uses tabBackground; a click passes this tab's model to onItemClick.
        TabItem(
            color = colorPalette.pickColor(isSelected),
            item = item,
            modifier =
                Modifier
                    .clip(shape)
                    .widthIn(min = 100.dp, max = 142.dp)
                    .height(36.dp)
                    .background(colorPalette.tabBackground, shape)
                    .border(1.dp, colorPalette.pickColor(isSelected), shape)
                    .clickable(onClick = { onItemClick(item) }),
        )
    }
}
