/*
 * Marker that asks for the change-tag dialog for a tool's switch info.
 */
package app.tools

import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.SwitchInfo

data class ShowChangeTagDialog(val toolId: String, val switchInfo: SwitchInfo): Marker
