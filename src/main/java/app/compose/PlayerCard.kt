package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import compose.layout.Modifier2

/**
 * A card showing [player]'s video, without controls; taps go to [onClick] when there is one.
 * Nothing shows while there is no player.
 */
@kotlin.OptIn(androidx.media3.common.util.UnstableApi::class)
@Composable
fun PlayerCard(player: Player?, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    if (player == null) return
    AndroidView(
        factory = { viewContext ->
            PlayerView(viewContext).apply {
                this.player = player
                useController = false
            }
        },
        modifier = if (onClick != null) modifier.clickable(onClick = onClick) else modifier,
        onRelease = { view -> view.player = null },
        update = { view -> view.player = player },
    )
}

/** The form the program's lambdas call (UiLambda): composer and changed flags last, modifier of the program's own type (laid out with the plain Modifier, as PlayerComposables' forms). */
fun PlayerCard(player: Player?, modifier: Modifier2?, onClick: (() -> Unit)?, composer: Composer, changed: Int) {
    composer.startReplaceGroup(-1179349731)
    PlayerCard(player, Modifier, onClick)
    composer.endReplaceGroup()
}
