/*
 * Draws a row of page indicators pinned to the top centre of a box and pushed below the banner,
 * marking one of them as selected.
 */
package app.banner2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors

class BannerIndicatorContent(
    private val bannerHeight: Float,
    private val indicatorStyle: ThemeColors,
) : (BoxScope, Int, Int) -> Unit {
    @Composable
    override operator fun invoke(p1: BoxScope, p2: Int, p3: Int) {
        // The top padding is bannerHeight in dp plus 8 dp, so a bannerHeight of 160 starts the row
        // 168 dp from the top of the box.
        Row(
            modifier =
                with(p1) { Modifier.align(Alignment.TopCenter) }
                    .padding(top = bannerHeight.dp + 8.dp),
            horizontalArrangement = Arrangement.End,
        ) {
            // p2 is the indicator count and p3 the selected index; an index outside 0 until p2
            // selects none, and a p2 of zero or less draws nothing.
            repeat(p2) { index ->
                animatedIndicator(isSelected = index == p3, indicatorStyle = indicatorStyle)
            }
        }
    }
}
