package lazygrid

import app.tools.AppGridItem
import app.tools.FunctionGridItem
import app.tools.JumpData
import app.tools.JumpSource

/**
 * The click on a tools-page grid card's background: hands the card's jump callback a JumpData for
 * the card's main URL, with no position. Kind 28 is an app grid card, kind 29 a function grid card
 * (TaskLambda's kinds 28 and 29 in the other build).
 */
class CardClickAction(private val kind: Int, private val jumpOut: (Any?) -> Any?, private val item: Any) : () -> Any? {

    override fun invoke(): Any? {
        val jumpData = when (kind) {
            28 -> JumpData((item as AppGridItem).mainUrl, JumpSource.AppBg, -1)
            else -> JumpData((item as FunctionGridItem).mainUrl, JumpSource.FunctionBg, -1)
        }
        jumpOut(jumpData)
        return Unit
    }
}
