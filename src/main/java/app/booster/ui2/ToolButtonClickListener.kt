/*
 * Handles clicks on a PZBoostButton by branching on the action code given at construction. Action
 * 0 reports a download click and opens the download page for the button's label. Action 1 passes
 * the button's game info to f.B with false. Every other action reports a boost click, then runs
 * f.B with true, shows a notice about switching the connecting game, or does nothing. Which one
 * runs depends on SolteZoManager states, BoostTimer and the connecting session.
 */
package app.booster.ui2

import android.view.View
import app.boost2.BoostTimer
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.credentials.AppLauncher
import app.item.ItemCallback
import app.core.PZActivityManager
import app.report.ObsaTorReporter
import app.search.GameItemViewHolder
import app.searchresult.SearchBoostCallback
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.R
import com.obsator.booster.ServiceGameInfo
import com.obsator.view.PZBoostButton

/**
 * # 按钮点击管理
 */
class ToolButtonClickListener(
    private val button: PZBoostButton,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        // The action is fixed per listener: 0 and 1 are matched exactly, and any other value, such
        // as 2 or -1, takes the boost branch.
        when (action) {
            // 可下载状态
            0 -> {
                // Reporting runs only when the button has a click listener. The casts require a
                // SearchBoostCallback whose gameInfo is a ServiceGameInfo and whose holder is a
                // GameItemViewHolder, or a ClassCastException is thrown.
                button.clickListener?.let {
                    (it as SearchBoostCallback).run {
                        val info = gameInfo as ServiceGameInfo
                        val itemHolder = holder as GameItemViewHolder
                        // small_position is the holder's adapter position at click time, not at
                        // bind time.
                        ObsaTorReporter.report(
                            "dt_clck/search_result/download",
                            mapOf(
                                "report_element" to "download",
                                "pg_id" to "search_result",
                                "scene" to "9008",
                                "event_code" to "dt_clck",
                                "game_name" to info.gameName,
                                "search_input_keyword" to itemHolder.keyword.toString(),
                                "small_position" to itemHolder.bindingAdapterPosition.toString(),
                                "package_name" to info.packageName,
                                "curpage" to "search_result",
                                "curlocation" to "download"
                            )
                        )
                    }
                }
                // The download page opens whether or not the report above ran.
                AppLauncher.openDownloadPage(button.context, button.label)
            }

            1 -> {
                // Nothing happens when the button has no game info.
                button.gameInfo?.run {
                    com.bumptech.glide.f.B(button.context, this, false)
                }
            }

            // 其他状态
            else -> {
                button.clickListener?.let {
                    (it as SearchBoostCallback).run {
                        val info = gameInfo as ServiceGameInfo
                        val itemHolder = holder as GameItemViewHolder
                        ObsaTorReporter.report(
                            "dt_clck/search_result/boost",
                            mapOf(
                                "report_element" to "boost",
                                "pg_id" to "search_result",
                                "scene" to "9008",
                                "event_code" to "dt_clck",
                                "game_name" to info.gameName,
                                "search_input_keyword" to itemHolder.keyword.toString(),
                                "small_position" to itemHolder.bindingAdapterPosition.toString(),
                                "package_name" to info.packageName,
                                "curpage" to "search_result",
                                "curlocation" to "boost"
                            )
                        )
                    }
                }

                // toMap() searches a new map built from the managers. The search looks for a
                // manager whose game id differs from the button label and whose status is Prepare.
                val anotherPrepareGame = SolteZoManager.managers.toMap().values.find {
                    it.gameInfo.gameId != button.label && it.statusHolder.status is SolteZoStatus.Prepare
                }
                // 当前不存在已准备就绪，但未加速的游戏
                if (anotherPrepareGame == null) {
                    // True when no timer is running, or when the running timer's pkgName equals
                    // the label. For example, a timer running for label X with a button labelled X
                    // gives true.
                    val isTargetPkgIdle = BoostTimer.running.not()
                            || BoostTimer.pkgName == button.label
                    if (isTargetPkgIdle) {
                        button.gameInfo?.run {
                            // Same call as action 1, but the last argument is true.
                            com.bumptech.glide.f.B(button.context, this, true)
                        }
                    } else {
                        // 另一个游戏正在加速中
                        val unknownGame =
                            SolteZoManager.managers.toMap().values.find { (it.gameInfo.gameId != button.gameInfo?.packageName) && it.statusHolder.status is SolteZoStatus.Prepare }
                        // 不存在其他处于准备状态的游戏时，提示切换正在连接的游戏
                        if (unknownGame == null) {
                            // The top activity, the button's game info and a connecting manager
                            // must all exist. If any is null, the click ends silently.
                            val activity = PZActivityManager.getTopActivity() ?: return
                            val info = button.gameInfo ?: return
                            val connectingManager = BoosterSessions.findConnectingManager() ?: return
                            val gameLabel = connectingManager.getGameLabel()
                            val currentName = info.gameName
                            val message =
                                if (gameLabel.isEmpty() || currentName.isEmpty()) {
                                    activity.getString(R.string.change_connecting_game_notice_back)
                                } else {
                                    String.format(
                                        activity.getString(R.string.change_connecting_game_notice),
                                        gameLabel,
                                        currentName
                                    )
                                }
                            // Passes the message, the activity, an AccelerateClickAction built
                            // from this game and the connecting manager with 1, and
                            // ItemCallback(10) to a_2.p.
                            androidx.appcompat.app.a_2.p(
                                message, activity,
                                AccelerateClickAction(
                                    activity,
                                    info,
                                    connectingManager,
                                    1
                                ),
                                ItemCallback(10)
                            )
                        }
                    }
                }

            }
        }
    }
}
