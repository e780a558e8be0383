package app.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsStateWith
import androidx.compose.runtime.launchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home.sections.MiniGameTabUiModel
import app.launch.MiniGameViewModel
import com.obsator.R
import kotlinx.coroutines.CoroutineScope

/**
 * The games of one "what we are playing" category tab (the played games whose category, desc, is
 * the tab's name). Each game reports once that it was shown (onExposure(game, index)); a tap on its
 * icon or on its play button hands (game, isIcon, index) to onPlay.
 */
fun tabContent(
    page: MiniGameTabUiModel,
    modifier: Modifier,
    viewModel: MiniGameViewModel,
    onExposure: (Any?, Any?) -> Any?,
    onPlay: (Any?, Any?, Any?) -> Any?,
    composer: Composer,
    changed: Int,
) {
    composer.startReplaceGroup(1735208617)
    val state = collectAsStateWith(viewModel.pageState, composer)
    val games = state.value.whatWeArePlaying.filter { it.desc == page.name }
    val playLabel = composer.consume(LocalContext).getString(R.string.mini_game_play)
    Column(modifier) {
        games.forEachIndexed { index, game ->
            composer.startMovableGroup(1735209024, game.id)
            val exposure: suspend CoroutineScope.() -> Unit = { onExposure(game, index) }
            launchedEffect(composer, arrayOf(game.id, index), exposure)
            Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
                Box(Modifier.size(48.dp).clickable { onPlay(game, true, index) })
                Column(Modifier.padding(horizontal = 12.dp)) {
                    Text(game.name, maxLines = 1)
                    Text(game.desc, color = Color(0xFF666666), maxLines = 1)
                }
                Text(playLabel, modifier = Modifier.clickable { onPlay(game, false, index) }, color = Color(0xFF0886FB))
            }
            composer.endMovableGroup()
        }
    }
    composer.endReplaceGroup()
}
