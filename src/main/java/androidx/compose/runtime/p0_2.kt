package androidx.compose.runtime

import app.tools.JumpData
import app.tools.JumpOut
import app.tools.ToolItem

/**
 * A tools-page card's jump callback (ToolsListItemContent): kinds 5 (lottery card), 6 (function
 * grid card) and 7 (app grid card) take the JumpData the card gives and hand the page action
 * JumpOut(jumpData, item) on, as ToolsItemClickHandler does for the game card.
 */
class p0_2(private val kind: Int, private val callback: (Any?) -> Any?, private val item: Any) : (Any?) -> Any? {

    override fun invoke(jumpData: Any?): Any? {
        callback(JumpOut(jumpData as JumpData, item as ToolItem))
        return Unit
    }
}
