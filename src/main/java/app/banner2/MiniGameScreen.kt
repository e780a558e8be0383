package app.banner2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.home.sections.MiniGameItemUiModel
import app.home.sections.MiniGameTabUiModel
import compose.layout.Modifier2

/**
 * The category tabs of "what we are playing": one per category of the played games (a game's desc
 * is its category name), in the order they first appear.
 */
fun playingTabs(games: List<*>): List<MiniGameTabUiModel> =
    games.filterIsInstance<MiniGameItemUiModel>()
        .filter { it.desc.isNotBlank() }
        .distinctBy { it.desc }
        .map { MiniGameTabUiModel(it.desc, it.icon, it.desc) }

/**
 * The row of "what we are playing" category tabs above the tab's games; the selected tab is
 * highlighted, and a tap hands the tab to onTabSelected. modifier is of the program's own modifier
 * type, which the stand-in's layout nodes do not hold.
 */
fun horizontalList(
    tab: MiniGameTabUiModel?,
    games: List<*>,
    modifier: Modifier2,
    onTabSelected: (Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(-1150612396)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
        for (category in playingTabs(games)) {
            composer.startMovableGroup(-1150611981, category.id)
            val selected = category.id == tab?.id
            Text(
                category.name,
                modifier = Modifier.clickable { onTabSelected(category) }.padding(horizontal = 8.dp, vertical = 4.dp),
                color = if (selected) Color(0xFF0886FB) else Color(0xFF666666),
            )
            composer.endMovableGroup()
        }
    }
    composer.endReplaceGroup()
}
