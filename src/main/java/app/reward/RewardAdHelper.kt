/*
 * Decides from the remote "reward_ad_config" JSON whether reward ads are enabled, then loads on
 * the current route. On EXP_MAX, autoLoad and isAdReady delegate to MaxRewardEngine. On other
 * routes they use TopOn auto-loading, gated by TopOnStartup and the flags in state. attach stores
 * the activity and application and starts autoLoad. onStateChanged pauses or resumes TopOn
 * auto-loading as those flags change. clearPending and reset drop the timeout task and the
 * callbacks of a pending wait.
 */
package app.reward

import ads.TopOnStartup
import android.app.Application
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.FragmentActivity
import app.core.AppContext
import app.background.BackgroundTask
import com.obsator.swtich.SwitchConfig
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd
import app.menu.EventHandler
import kotlinx.serialization.json.Json
import booster.request.ValueConverter
import app.log.VerificationLogger
import app.flags.RewardAdMonitor

import java.lang.ref.WeakReference

/**
 * Entry point for reward ads. RewardAdController.provider selects either MaxRewardEngine or
 * TopOn auto load.
 */
object RewardAdHelper {

    @JvmField
    val LOG = VerificationLogger("RewardAdHelper")

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * enabled stays true until a config with isOpen false is applied.
     */
    @JvmField
    var enabled: Boolean = true
    /**
     * This is the last raw config string applied; refreshConfig skips parsing when the query
     * returns the same string.
     */
    var configJson: String? = null
    var requestedAtMillis: Long? = null
    val state = AdFlags()

    @JvmField
    var autoAdReady: Boolean = false
    var started: Boolean = false
    var autoLoadActive: Boolean = false
    var autoPlacementId: String? = null
    var pendingPause: Boolean = false
    var autoRequestQueued: Boolean = false
    var activityRef: WeakReference<FragmentActivity>? = null
    var application: Application? = null
    var pendingStop: Boolean = false
    // Cleared by the route listener (ValueConverter kind 2) when the reward route changes.
    var routeUpdatePending: Boolean = false
    var routeListenerAdded: Boolean = false
    @JvmField
    var shownAtMillis: Long = 0L

    var hostRef: WeakReference<*>? = null
    var rewardCallback: Function0<Unit>? = null
    var timeoutTask: BackgroundTask? = null
    /** Elapsed-realtime deadline of the current wait for an ad; the ready check times out past it. */
    var timeoutAt: Long = 0L
    /** Run by the ready check (BackgroundTask 18) when the wait for an ad times out. */
    var onTimeout: Function0<Unit>? = null


    val NO_RETRY_CODES: Set<String> = setOf("4001", "4005", "4006", "4007")

    var pendingResult: Any? = null
    var startMillis: Long = 0L
    @JvmField
    var autoLoader: EventHandler? = null

    val configListener: RewardAdMonitor = RewardAdMonitor(23)

    fun isEnabled(): Boolean {
        refreshConfig()
        return enabled
    }

    // ── State Machine ──────────────────────────────────────────────────────
    @JvmStatic
    fun onStateChanged() {
        // failed is cleared first, so only the active, loaded and clicked flags decide the
        // outcome.
        state.failed = false
        if (pendingPause) { pendingPause = false; pauseAutoLoad() }
        // && binds tighter than ||: auto-loading pauses when the state is not active, or when
        // neither loaded nor clicked is set. For example, active with clicked set falls through to
        // autoLoad.
        if (!state.failed && (!state.active || !state.loaded && !state.clicked)) { pauseAutoLoad(); return }
        if (!autoLoadActive) autoLoad()
    }


    fun reset() {
        // The timeout task is also removed from the handler, and the MAX ready hook is cleared.
        hostRef = null; rewardCallback = null; timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask = null; pendingResult = null; startMillis = 0L; MaxRewardEngine.onReadyCallback = null
    }

    // ── Route & Network ────────────────────────────────────────────────────
    fun currentRoute(): RewardRoute {
        // The route listener is registered once, on the first call.
        if (!routeListenerAdded) {
            routeListenerAdded = true
            RewardAdController.listeners.add(ValueConverter(2))
        }
        return RewardAdController.provider
    }

    fun isAdReady(): Boolean {
        return when (currentRoute()) {
            RewardRoute.EXP_MAX -> {
                // appContext is null until MaxRewardEngine.initialize has passed its context and
                // process checks.
                if (MaxRewardEngine.appContext == null) return false
                val ad = MaxRewardEngine.rewardedAd
                val loaded = ad != null && ad.isReady
                // This refreshes MaxRewardEngine.ready from the ad's live state.
                MaxRewardEngine.ready.set(loaded)
                loaded
            }
            else -> {
                // TopOn reports not ready until startup has succeeded. A true result sets
                // autoAdReady, but a false one does not clear it.
                if (TopOnStartup.startupResult.result != true) return false
                val ok = ATRewardVideoAutoAd.isAdReady(RewardAdController.getPlacementId())
                if (ok) autoAdReady = true
                ok
            }
        }
    }

// ── Config ──────────────────────────────────────────────────────────────

    fun refreshConfig() {
        try {
            val raw = SwitchConfig.queryConfig("reward_ad_config")
            // If the config is blank or unchanged, enabled keeps its previous value.
            if (raw.isNullOrBlank() || raw == configJson) return
            // A config of {} decodes isOpen as false and disables ads; {"isOpen":true} enables
            // them.
            enabled = Json.decodeFromString(AdConfigSerializer, raw).isOpen
            configJson = raw
            LOG.logFormatted(Log.DEBUG, "reward ad config applied: open={}", enabled)
        } catch (e: Throwable) {
            LOG.logError(e.message)
        }
    }

    fun attach(activity: FragmentActivity?) {
        if (activity == null || activity.isFinishing || activity.isDestroyed) return
        // The ready check is posted before the config check, so it runs even when ads turn out to
        // be disabled.
        mainHandler.post(BackgroundTask(18))
        refreshConfig()
        if (!enabled) return
        activityRef = WeakReference(activity)
        application = activity.application
        // Setting loaded lets autoLoad's TopOn condition pass once the state is also active.
        state.loaded = true
        autoLoad()
    }

    // ── Auto Load ──────────────────────────────────────────────────────────

    fun autoLoad() {
        refreshConfig()
        if (!enabled) return
        if (currentRoute() == RewardRoute.EXP_MAX) {
            // The MAX route ignores the state flags and always calls initialize.
            MaxRewardEngine.initialize(application ?: AppContext.getApplication())
            return
        }
        if (state.active && (state.loaded || state.clicked) && !state.failed && !autoLoadActive && !autoRequestQueued) {
            // The flag is set before awaiting startup, so calls made while startup is pending do
            // not queue another request.
            autoRequestQueued = true
            TopOnStartup.awaitStartup(ValueConverter(1))
        }
    }

    /**
     * Ends the wait for an ad: the pending timeout check is removed and the ready and timeout
     * callbacks are dropped, so each wait runs at most one of them.
     */
    fun clearPending() {
        timeoutTask?.let { mainHandler.removeCallbacks(it) }
        timeoutTask = null; rewardCallback = null; onTimeout = null
    }

    /** 暂停自动加载，并移除 TopOn 自动加载的广告位。 */
    fun pauseAutoLoad() {
        val pid = autoPlacementId ?: return
        // Nothing happens unless auto-loading is active with a non-empty placement id.
        if (!autoLoadActive || pid.isEmpty()) return
        ATRewardVideoAutoAd.removePlacementId(pid)
        autoLoadActive = false; autoPlacementId = null
        autoAdReady = false
        // The log labels foreground, requested and showing print state.active, state.loaded and
        // state.failed.
        LOG.logFormattedArgs(Log.INFO, "reward auto load paused: foreground={}, requested={}, showing={}", arrayOf<Any?>(state.active, state.loaded, state.failed))
    }

}
