package app.booster.task2

import ad.rendering.PermissionResponseListener
import android.util.Log
import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.core.FailureResult
import app.core.GamesSuccess
import app.monitor5.TaskExecutor
import app.soltezo.InstalledPackageHolder
import app.state.Fail
import app.state.InstallEventType
import app.state.PageStateSingleton
import app.task.ExpTask
import app.util4.ObjectWrapper
import booster.GameInfoParser
import com.jalravia.network.json.CheckOverseaMobileValidReq
import com.jalravia.network.json.CheckOverseaMobileValidRsp
import com.obsator.booster.ServiceGameInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The booster page's game list (StateMachineContinuation kind 17, BoosterViewModel.requestPage): the
 * installed packages (InstalledPackageHolder) are checked with the app's API ("comv", the overseas
 * mobile-valid request, through the client-channel request layer as the other overseas list requests),
 * the answer's games are parsed, kept once per game id, sorted by node history and handed to
 * BoosterViewModel.handleFetchSuccess. A failed request sets the Fail page state and posts the failure
 * for the error view.
 */
object BoosterGamesPage {

    /** The page's empty reason when no installed package is a supported game (BoosterObserver kind 2). */
    const val CODE_NO_GAMES = 2

    suspend fun request(viewModel: BoosterViewModel, source: InstallEventType) {
        val logger = viewModel.logger
        viewModel.loadingState.value =
            if (source == InstallEventType.pageInit) PageStateSingleton.LOADING else PageStateSingleton.REFRESHING
        val installed = (InstalledPackageHolder.stateReader.value as Pair<*, *>).second as List<*>
        val packages = installed.map { it.toString() }
        logger.logRaw(Log.INFO, "requestPage, $source, installed: ${packages.size}")
        val req = CheckOverseaMobileValidReq(packages, "android")
        var errorCode = -1
        var errorMessage = "no answer"
        val rsp = suspendCancellableCoroutine<CheckOverseaMobileValidRsp?> { cont ->
            val onResponse = PermissionResponseListener { response ->
                if (cont.isActive) cont.resume((response as ApiResponse).body as? CheckOverseaMobileValidRsp)
            }
            val onError = ObjectWrapper({ code: Any?, message: Any? ->
                errorCode = (code as? Int) ?: -1
                errorMessage = message?.toString() ?: ""
                if (cont.isActive) cont.resume(null)
            })
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, LinkedHashMap<String, String>(), "comv", null, null, null,
                req, null, CheckOverseaMobileValidRsp::class.java, 4, "code", null, null,
                AnalyticsEvent.sequence.incrementAndGet(), false,
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, null, onResponse, onError, null), event))
        }
        if (rsp == null) {
            logger.logRaw(Log.WARN, "requestPage, $source, fail code: $errorCode, msg: $errorMessage")
            viewModel.loadingState.value = Fail(errorCode, errorMessage)
            viewModel.eventState.value = Pair(source, FailureResult(Exception(errorMessage), errorCode, errorMessage))
            return
        }
        // The first game seen for each id is kept, in answer order.
        val seen = HashSet<String>()
        val games = ArrayList<ServiceGameInfo>()
        for (item in rsp.items) {
            val game = GameInfoParser.parseGameInfo(item)
            if (seen.add(game.gameId)) games.add(game)
        }
        BoosterViewModel.handleFetchSuccess(
            viewModel,
            GamesSuccess(BoosterViewModel.sortByPriority(viewModel, games), CODE_NO_GAMES),
        )
    }
}
