package app.grid

import androidx.compose.runtime.MutableState
import app.tools.JumpData
import app.tools.JumpSource
import app.tools.LotteryItem

/**
 * A tools card's click, as a no-argument callback; kind picks the card.
 * Kind 0: the game card's bind button (GameCardComponents.SearchInput): hands onBind the text the
 * input holds at click time.
 * Kind 1: a tap on the lottery card (CardScreenHost): hands jumpOut a JumpData for the card's main
 * URL from its background, with no position (as lazygrid.CardClickAction for the grid cards).
 */
class SessionState(private val kind: Int, private val callback: (Any?) -> Any?, private val value: Any) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> callback((value as MutableState<*>).value)
            else -> {
                val item = value as LotteryItem
                callback(JumpData(item.mainUrl, JumpSource.LotteryBg, -1))
            }
        }
        return Unit
    }
}
