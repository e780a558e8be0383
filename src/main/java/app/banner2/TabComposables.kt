package app.banner2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.sections.MiniGameTabUiModel
import app.theme.ThemeColors
import app.theme.pickColor

/**
 * One page dot of the banner indicator (BannerIndicatorContent): the selected page's dot is a wide
 * pill in the brand colour, the others small dots in the faint text colour.
 */
@Composable
fun animatedIndicator(isSelected: Boolean, indicatorStyle: ThemeColors) {
    Box(
        modifier = Modifier
            .padding(horizontal = 2.dp)
            .width(if (isSelected) 12.dp else 6.dp)
            .height(6.dp)
            .background(indicatorStyle.pickColor(isSelected), CircleShape),
    )
}

/** One mini-game tab of the tab row (BannerItemContent): the tab's name, centred, in [color]. */
@Composable
fun TabItem(color: Color, item: MiniGameTabUiModel, modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(
            text = item.name,
            modifier = Modifier.padding(horizontal = 12.dp),
            color = color,
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
