package app.launch

import ad.rendering.PermissionResponseListener
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.auth2.LoginManager
import app.booster2.ErrorCallback
import app.booster2.UnitAction
import app.booster3.CommonRequestFactory
import app.booster3.MiniGameApi
import app.bootstrap2.AppBootstrap
import app.dispatch3.ResponseCallback
import app.format.AigcToastUtil
import app.home.sections.BannerSection
import app.home.sections.HomeSection
import app.home.sections.MiniGameItemUiModel
import app.home.sections.MiniGamePageUiModel
import app.monitor5.TaskExecutor
import app.policy.CommercialPolicy
import app.report.MiniGameTracker
import app.result.ApiError
import app.result.ApiSuccess
import app.result.BindResult
import app.task.ExpTask
import app.util4.ObjectWrapper
import com.obsator.LoginActivity
import com.obsator.R
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeReq
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp
import com.obsator.booster.pb.pz_config.nano.MiniGameHistoryItem
import com.renrinex.android.asdk.core.log.LoggerFactory
import gate.TimeGate
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger2
import toast.ToastType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * State of the mini-game page (MiniGameFragment, shared at activity scope): the page model, the
 * login state, and the game waiting for the login page to return. A tapped game is prepared here
 * (login, identity, stages of its tracker) and handed as a MiniGameLaunchSpec to the page, which
 * launches it.
 */
class MiniGameViewModel : ViewModel() {

    val logger: Logger2 = LoggerFactory.getLogger("MiniGameViewModel")

    val uiState = MutableStateFlow(MiniGamePageUiModel())

    /** What the page shows. */
    val pageState: StateFlow<MiniGamePageUiModel> get() = uiState

    private val loggedIn = MutableStateFlow(LoginManager.isLoggedIn())
    val isLoggedIn: StateFlow<Boolean> get() = loggedIn

    /** Set while a non-WeChat game is being prepared; PrepareCoroutine clears it. */
    val launchInProgress = AtomicBoolean(false)

    /** Set when the login page was opened for a game; MiniGameFragment.onResume handles the return. */
    var waitingForLoginReturn = false
    var pendingGame: MiniGameItemUiModel? = null
    var pendingAttempt: MiniGameTracker? = null

    private val launchSpecs = MutableSharedFlow<MiniGameLaunchSpec>(extraBufferCapacity = 8)

    /** Prepared launches, for the page to start. */
    val launchRequests: SharedFlow<MiniGameLaunchSpec> get() = launchSpecs

    val toast = Toast()

    /** Shows a failure toast from a string resource. */
    class Toast {
        fun show(resId: Int) {
            AigcToastUtil.showToastRes(AppBootstrap.getAppContext(), resId, ToastType.Failed)
        }
    }

    /**
     * A tapped game: a game whose commercial type needs the host login opens the login page first
     * (its tracker's "HostLogin" stage runs until the page returns); else it is launched now.
     */
    fun preparePlay(game: MiniGameItemUiModel, tracker: MiniGameTracker) {
        if (CommercialPolicy.requiresLogin(game.commercialType) && !LoginManager.isLoggedIn()) {
            tracker.startStage("HostLogin")
            pendingGame = game
            pendingAttempt = tracker
            waitingForLoginReturn = true
            logger.log(Log.INFO, "preparePlay: login required, open login page gameId=${game.id}")
            val context = AppBootstrap.getAppContext()
            context.startActivity(Intent(context, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return
        }
        launchGame(game, tracker)
    }

    /** Prepares and hands on the launch; a second non-WeChat launch while one is prepared fails. */
    fun launchGame(game: MiniGameItemUiModel, tracker: MiniGameTracker) {
        if (game.vendor != 1 && !launchInProgress.compareAndSet(false, true)) {
            logger.log(Log.INFO, "launchGame: another launch in progress, gameId=${game.id}")
            tracker.finish(false, "CLIENT_ANOTHER_GAME_STARTING")
            return
        }
        viewModelScope.launch { PrepareCoroutine(game, this@MiniGameViewModel, tracker).invoke(this) }
    }

    /** Reloads login state, the home page and the play history. */
    suspend fun refreshAllData(flow: Any?) {
        loggedIn.value = LoginManager.isLoggedIn()
        fetchHomeData()
        getMiniGameHistory(this)
    }

    /** The home page: its history fills "what we are playing"; a failed request shows the error page. */
    suspend fun fetchHomeData() {
        when (val response = requestHome()) {
            is ApiSuccess -> {
                val playing = toItems(response.data.history)
                uiState.update { it.copy(visibleList = toSections(response.data), whatWeArePlaying = playing, isError = false) }
            }
            is ApiError -> {
                logger.log(Log.WARN, "fetchHomeData failed: code=${response.code} msg=${response.message}")
                uiState.update { it.copy(isError = true) }
            }
        }
    }

    /** The game user id the SUD runtime is started with. */
    suspend fun getMiniGameUniqueId(gameId: String?): String = MiniGameApi.resolveGameUniqueId(gameId.orEmpty())

    /** The "recently played" clear button. */
    suspend fun cleanRecently() {
        clearHistory(this)
    }

    private suspend fun requestHome(): BindResult<GetMiniGameHomeRsp> {
        val request = GetMiniGameHomeReq().apply {
            commonReq = CommonRequestFactory.buildCommonReq(null)
        }
        return suspendCancellableCoroutine { cont ->
            val params = LinkedHashMap<String, String>()
            val gate = TimeGate(UnitAction.INSTANCE)
            val onSuccess = PermissionResponseListener(ResponseCallback(9, cont))
            val onError = ObjectWrapper(ErrorCallback(5, cont))
            val event = AnalyticsEvent(
                ExpCallbacks.sharedCallback, null, null, params, "obsator_get_mini_game_home",
                null, null, null, request, null, GetMiniGameHomeRsp::class.java, 4, "retcode",
                null, null, AnalyticsEvent.sequence.incrementAndGet(), false
            )
            TaskExecutor.execute(ExpTask(ExpCallbacks(event, gate, onSuccess, onError, null), event))
        }
    }

    companion object {

        private fun toItems(history: Array<MiniGameHistoryItem?>?): List<MiniGameItemUiModel> =
            history.orEmpty().mapNotNull { it?.game }.map { card ->
                MiniGameItemUiModel(id = card.gameId, icon = card.gameIcon, name = card.gameName, desc = card.categoryName)
            }

        /** The home page's sections: its top banners' games as the banner section. */
        private fun toSections(home: GetMiniGameHomeRsp): List<HomeSection> {
            val banners = home.topBanners.orEmpty().mapNotNull { banner ->
                banner?.game?.let { card ->
                    MiniGameItemUiModel(id = card.gameId, icon = card.gameIcon, name = card.gameName, desc = card.categoryName,
                        cover = banner.media?.coverUrl.orEmpty(), mediaInfo = banner.media)
                }
            }
            return if (banners.isEmpty()) emptyList() else listOf(BannerSection(ArrayList(banners)))
        }

        /** Play history: "what we are playing". */
        @JvmStatic
        suspend fun getMiniGameHistory(viewModel: MiniGameViewModel) {
            when (val response = MiniGameApi.fetchGameHistory()) {
                is ApiSuccess -> {
                    val playing = toItems(response.data.history)
                    viewModel.uiState.update { it.copy(whatWeArePlaying = playing) }
                }
                is ApiError -> viewModel.logger.log(Log.WARN, "getMiniGameHistory failed: code=${response.code}")
            }
        }

        /** Clears the history the page shows (the tree holds no request to clear it on the server). */
        @JvmStatic
        suspend fun clearHistory(viewModel: MiniGameViewModel) {
            viewModel.logger.log(Log.INFO, "clearHistory")
            viewModel.uiState.update { it.copy(whatWeArePlaying = emptyList()) }
        }

        /**
         * Builds the launch spec (stage "Prepare"): a WeChat game starts under its app id, any other
         * under the game user id; the page launches it.
         */
        @JvmStatic
        suspend fun launchMiniGame(viewModel: MiniGameViewModel, game: MiniGameItemUiModel?, tracker: MiniGameTracker?) {
            if (game == null || tracker == null) return
            val stage = tracker.startStage("Prepare")
            val gameUserId = if (game.vendor == 1) game.id else viewModel.getMiniGameUniqueId(game.id)
            stage.finish(success = true)
            // A SUD game starts with the game's auth code as its user signature (the launcher
            // refuses one without); a WeChat game fetches its code itself.
            var signature: String? = null
            if (game.vendor != 1) {
                val authStage = tracker.startStage("AuthCode")
                val outcome = MiniGameAuthCodeBridge.fetchAuthCode(game.id)
                val errorCode = outcome.errorCode ?: "0"
                tracker.setAuthCodeResult(errorCode, outcome.errorMessage, outcome.code != null)
                authStage.finish(errorCode, outcome.errorMessage, success = outcome.code != null)
                if (outcome.code == null) {
                    tracker.finish(false, errorCode, outcome.errorMessage)
                    viewModel.toast.show(R.string.mini_game_launch_no_signature)
                    return
                }
                signature = outcome.code
            }
            val spec = MiniGameLaunchSpec(
                game.name, game.id, gameUserId, signature, game.orientation, game.vendor, game.icon,
                tracker.launchId, game.gameType, game.commercialType
            )
            viewModel.logger.log(Log.INFO, "launchMiniGame: gameId=${game.id} vendor=${game.vendor}")
            viewModel.launchSpecs.emit(spec)
        }
    }
}
