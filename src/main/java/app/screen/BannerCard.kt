package app.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.sections.MiniGameItemUiModel

/**
 * One mini-game card of the home tab's banner (MiniGameBannerContent draws one per page): the game's
 * name over its description; a tap hands the game to onClick, the banner's click lambda. The card of
 * the page shown now is outlined.
 */
@Composable
fun bannerCard(
    game: MiniGameItemUiModel,
    current: Boolean,
    onClick: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
    defaults: Int,
) {
    composer.startReplaceGroup(-1409187546)
    val shape = RoundedCornerShape(12.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Color(0xFF1E2A3A), shape)
            .border(2.dp, if (current) Color(0xFF0886FB) else Color.Transparent, shape)
            .clickable { onClick(game) }
            .padding(16.dp),
    ) {
        Text(game.name, color = Color.White, fontSize = 16.sp, maxLines = 1)
        if (game.desc.isNotEmpty()) {
            Text(game.desc, color = Color(0xFFB0BEC5), fontSize = 12.sp, maxLines = 2)
        }
    }
    composer.endReplaceGroup()
}
