/*
 * Turns a raw result into an event for one game profile item. invoke casts the result to the type
 * its kind expects, builds the event with the item's tool id, and passes it to callback.
 */
package app.tools

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo

// kind 0 binds a tag, 1 opens the tag switch dialog, anything else jumps out.
class ToolActionHandler(
    val callback: (Any) -> Unit,
    val item: GameProfileItem,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (kind) {
            0 -> {
                val tag = result as String
                callback.invoke(BindTag(item.toolId, tag))
            }
            1 -> {
                val switchInfo = result as SwitchInfo
                callback.invoke(ShowChangeTagDialog(item.toolId, switchInfo))
            }
            else -> {
                // Any kind besides 0 and 1 lands here, so the result must be JumpData, or the cast
                // throws.
                val jumpData = result as JumpData
                callback.invoke(JumpOut(jumpData, item))
            }
        }
    }
}
