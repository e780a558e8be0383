package actions

import app.tools.JumpData
import app.tools.JumpSource
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.AppItem
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.FunctionItem

/**
 * The click of one item inside a tools-page grid card (GridItemContent): hands the card's jump
 * callback a JumpData for the item's link, with the item's grid index as its position. Kind 2 is an
 * app item, kind 3 a function item.
 */
class ItemClickAction(
    private val jumpOut: (Any?) -> Any?,
    private val item: Any,
    private val index: Int,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        val jumpData = when (kind) {
            2 -> JumpData((item as AppItem).link, JumpSource.AppItem, index)
            else -> JumpData((item as FunctionItem).link, JumpSource.FunctionItem, index)
        }
        jumpOut(jumpData)
        return Unit
    }
}
