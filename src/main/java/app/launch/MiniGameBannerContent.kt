/*
 * Draws one mini-game banner card: it folds each argument's change state into flags, reuses or
 * rebuilds the card's BannerCardClick, and passes game and gameRecentHkeyString to bannerCard.
 */
package app.launch

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.o
import androidx.compose.runtime.u
import app.home.sections.MiniGameItemUiModel
import app.screen.bannerCard

class MiniGameBannerContent(
    val onClick: (Any?) -> Any?,
) : (BoxScope, MiniGameItemUiModel, Int, Boolean, u, Int) -> Unit {
    override fun invoke(
        scope: BoxScope,
        game: MiniGameItemUiModel,
        currentGamekey: Int,
        gameRecentHkeyString: Boolean,
        composer: u,
        i: Int,
    ) {
        var flags = i
        // Each two-bit field left at 0 in i is filled from the composer: 32 or 16 for game, 256 or
        // 128 for currentGamekey, and 2048 or 1024 for the boolean.
        if ((i and 0x30) == 0) {
            flags = (if (composer.f(game)) 32 else 16) or i
        }
        if ((i and 0x180) == 0) {
            flags = flags or if (composer.d(currentGamekey)) 256 else 128
        }
        if ((i and 0xc00) == 0) {
            flags = flags or if (composer.g(gameRecentHkeyString)) 2048 else 1024
        }
        if (composer.O(flags and 1, (flags and 0x2491) != 9360)) {
            // The click is rebuilt when game's field is 32, currentGamekey's masked field is 256,
            // or composer.f(onClick) is true.
            val invalid = ((flags and 0x70) == 32) or composer.f(onClick) or ((flags and 0x380) == 256)
            var onCardClick = composer.L()
            if (invalid || onCardClick === o.a) {
                onCardClick = BannerCardClick(onClick, game, currentGamekey)
                composer.h0(onCardClick)
            }
            // With flags 2336 (32|256|2048), the last-but-one argument is 4|32 = 36: the fields
            // for game and the boolean move down, and currentGamekey's field is dropped.
            bannerCard(
                game,
                gameRecentHkeyString,
                onCardClick as (Any?) -> Any?,
                composer,
                (flags shr 3 and 0xe) or (flags shr 6 and 0x70),
                0
            )
        } else {
            composer.R()
        }
    }
}
