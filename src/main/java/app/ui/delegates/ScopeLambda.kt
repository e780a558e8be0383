package app.ui.delegates

import androidx.compose.runtime.Composer
import app.grid.CardScreenHost
import app.tools.LotteryItem

/**
 * A composable's restart lambda: runs it again with its arguments when only its scope is
 * invalidated. Kind 18: CardScreenHost.showCardScreen(card, jumpOut).
 */
class ScopeLambda(
    private val changed: Int,
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
) : (Composer, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) {
        CardScreenHost.showCardScreen(first as LotteryItem, second as Function1<Any?, Any?>, composer,
            androidx.compose.runtime.j_2.D(changed or 1))
    }
}
