/*
 * Handles mini-game list events for kind 0 and starts a job with a completion callback for any
 * other kind. Tab, play and exposure events each send an analytics report with page mini_game_list
 * and scene 9019 before their own action. A tab click updates uiState, a play click joins, is
 * blocked or prepares a launch, and clean-recently runs cleanRecently in the view model's scope.
 * Vendor 1 plays depend on what MiniGameReporter.launches.acquire returns, while other vendors
 * start a new attempt directly.
 */
package app.launch

import android.util.Log
import androidx.compose.foundation.lazy.layout.x0
import androidx.lifecycle.viewModelScope
import app.callback.CompletionCallback
import app.report.EventReporter
import app.report.LaunchOutcome
import app.report.LaunchRequest
import app.report.MiniGameReporter
import app.util.JobHandle
import com.obsator.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

/**
 * 小游戏列表页事件处理器。
 */
class MiniGameEventHandler(
    val viewModel: MiniGameViewModel,
    val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // For kind 0, p1 must be a MiniGameEvent, or the cast throws.
                when (val it = p1 as MiniGameEvent) {
                    is TabEvent -> {
                        val it_2 = it.tab
                        // The category report merges the common page fields with module
                        // what_playing and the tab id.
                        EventReporter.reportEvent("dt_clck/mini_game_list/what_playing/category", emptyMap(), mapOf("curpage" to "mini_game_list", "curlocation" to "what_playing/category", "pg_id" to "mini_game_list", "scene" to 9019.toString(), "report_element" to "category", "event_code" to "dt_clck") + mapOf("module_name" to "what_playing", "category_id" to it_2.id))
                        viewModel.logger.log(Log.INFO, "onSelectTab: tabId=${it_2.id}, tabName=${it_2.name}")
                        // Inside update, it is the current UI state rather than the event, and
                        // only tab is replaced.
                        viewModel.uiState.update { it.copy(tab = it_2) }
                    }

                    is PlayEvent -> {
                        val currMoudle = it.module
                        val isIcon = it.isIcon
                        val game = it.game
                        val cardIndex = it.index
                        // The element is icon or play by isIcon, game_source is WX for vendor 1
                        // and SUD otherwise, and number is the card index as a string.
                        EventReporter.reportEvent("dt_clck/mini_game_list/${currMoudle.moduleName}/${if (isIcon) "icon" else "play"}", emptyMap(), mapOf("curpage" to "mini_game_list", "curlocation" to "${currMoudle.moduleName}/${if (isIcon) "icon" else "play"}", "pg_id" to "mini_game_list", "scene" to 9019.toString(), "report_element" to if (isIcon) "icon" else "play", "event_code" to "dt_clck") + mapOf("game_id" to game.id, "game_name" to game.name, "game_source" to if (game.vendor == 1) "WX" else "SUD", "game_type" to game.gameType, "number" to cardIndex.toString()) + mapOf("module_name" to currMoudle.moduleName))
                        val it_3 = it.game
                        // Vendor 1 goes through the shared launch slot; every other vendor gets a
                        // new sud attempt without any slot check.
                        if (it_3.vendor == 1) {
                            // 微信小游戏：已有同款启动则加入，其他游戏启动中则冲突
                            val outcome =
                                synchronized(MiniGameReporter) {
                                    val acquired = MiniGameReporter.launches.acquire(
                                        it_3.id,
                                        LaunchRequest(it_3.id, it_3.name, "in_app", 0)
                                    )
                                    // A joined acquire only reports MiniGameLaunchJoined with a
                                    // fresh random click_id.
                                    if (acquired.joined) {
                                        val joinScopeId = UUID.randomUUID().toString()
                                        acquired.tracker.report(
                                            "MiniGameLaunchJoined",
                                            mapOf(
                                                "click_id" to joinScopeId,
                                                "request_source" to "in_app"
                                            )
                                        )
                                        LaunchOutcome(acquired.tracker, true, false)
                                    } else {
                                        val active = acquired.active
                                        // With another launch active, this attempt's tracker is
                                        // finished with false and CLIENT_ANOTHER_GAME_STARTING,
                                        // carrying that launch's id.
                                        if (active != null) {
                                            acquired.tracker.finish(
                                                false,
                                                "CLIENT_ANOTHER_GAME_STARTING",
                                                extra = mapOf("active_launch_id" to active.launchId)
                                            )
                                            LaunchOutcome(acquired.tracker, false, true)
                                        } else {
                                            LaunchOutcome(acquired.tracker, false, false)
                                        }
                                    }
                                }

                            // A joined outcome stops here; a blocked one shows the
                            // another-starting toast, and the rest go to preparePlay with the
                            // outcome's tracker.
                            if (!outcome.joined) {
                                if (outcome.blocked) {
                                    viewModel.toast.show(R.string.wechat_minigame_another_starting)
                                } else {
                                    viewModel.preparePlay(it_3, outcome.launch)
                                }
                            }
                        } else {
                            viewModel.preparePlay(it_3, MiniGameReporter.startAttempt("sud", it_3.id, it_3.name))
                        }
                    }

                    is ExposureEvent -> {
                        val currMoudle = it.module
                        val game = it.game
                        val cardIndex = it.index
                        // The impression report has the same game fields as a play click, with
                        // element card and event code dt_imp.
                        EventReporter.reportEvent("dt_imp/mini_game_list/${currMoudle.moduleName}/card", emptyMap(), mapOf("curpage" to "mini_game_list", "curlocation" to "${currMoudle.moduleName}/card", "pg_id" to "mini_game_list", "scene" to 9019.toString(), "report_element" to "card", "event_code" to "dt_imp") + mapOf("game_id" to game.id, "game_name" to game.name, "game_source" to if (game.vendor == 1) "WX" else "SUD", "game_type" to game.gameType, "number" to cardIndex.toString()) + mapOf("module_name" to currMoudle.moduleName))
                    }

                    is CleanRecentlyEvent -> {
                        viewModel.logger.log(Log.INFO, "onCleanRecently called")
                        // Launched in the view model's scope, so the handler returns at once and
                        // the work is cancelled along with that scope.
                        viewModel.viewModelScope.launch {
                            viewModel.cleanRecently()
                        }
                    }
                }
                return Unit
            }

            else -> {
                // p1 is taken as the callback, a job is launched in the view model's scope, and a
                // CompletionCallback holding the same callback is registered before the job is
                // returned in a JobHandle.
                val timeout = p1 as () -> Unit
                val job = viewModel.viewModelScope.launch(
                    block = x0(timeout, null, 8) as suspend CoroutineScope.() -> Unit
                )
                job.invokeOnCompletion(CompletionCallback(4, timeout))
                return JobHandle(job, 1)
            }
        }
    }
}
