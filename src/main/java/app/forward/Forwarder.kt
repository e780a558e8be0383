package app.forward

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.home.sections.MiniGameItemUiModel
import app.launch.PlayEvent
import app.report.GameSection
import functions.ComposableFunction

/**
 * A section item's content that forwards the item's taps to [callback]; [kind] picks the section:
 * 1 is "you may also like" (MiniGameScreenKt.section hands it the game with its index): the game's
 * name and description, a tap playing it from that module.
 */
class Forwarder(
    @JvmField val callback: (Any?) -> Any?,
    @JvmField val kind: Int,
) : ComposableFunction {
    override fun invoke(item: Any?, composer: Any?, changed: Any?): Any? {
        composer as Composer
        when (kind) {
            1 -> {
                val (index, game) = item as IndexedValue<*>
                game as MiniGameItemUiModel
                composer.startReplaceGroup(1680632900)
                Column(modifier = Modifier.clickable { callback(PlayEvent(game, GameSection.ALSO_LIKE, false, index)) }.padding(8.dp)) {
                    Text(game.name, color = Color.White, fontSize = 14.sp, maxLines = 1)
                    if (game.desc.isNotEmpty()) {
                        Text(game.desc, color = Color(0xFFB0BEC5), fontSize = 12.sp, maxLines = 1)
                    }
                }
                composer.endReplaceGroup()
            }
            else -> throw IllegalArgumentException("Forwarder kind $kind")
        }
        return Unit
    }
}
