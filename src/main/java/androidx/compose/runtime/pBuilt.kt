package androidx.compose.runtime

import android.content.Context
import android.net.VpnService
import android.os.SystemClock


import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.obsator.booster.ConnectCloseReason
import com.obsator.booster.SolteZoStatus
import com.obsator.booster.StartSolteZoSource
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import com.yandex.varioqub.config.Varioqub

import java.util.concurrent.atomic.AtomicBoolean


import app.monitor.ReportConfig
import app.tracking.TrackerRegistry
import app.tracking.ViewTracker
import app.booster.LogSdkCallback

import app.bootstrap.BootstrapRouteOrigin
import app.bootstrap.BootstrapRouter
import app.bootstrap.Logger
import app.bootstrap.RouteSource
import app.launch.MiniGameLaunchSpec
import app.launch.MiniGameLauncher
import app.report.MiniGameTracker
import app.booster2.BoosterSessions
import app.booster2.SolteZoManager
import app.booster5.NodeProbeCallback
import booster.request.RequestManager
import com.seldenia.booster.utils.SessionStore
import app.core.AppContext

/**
 * One function object that runs a different action per id, reading its inputs from arg0 to arg2.
 * Each id expects fixed types in those slots, and any other type throws ClassCastException.
 */
class p(
    @JvmField val id: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
) : () -> Any? {

    /**
     * The result depends on the branch: Unit for side-effect actions, a Boolean, a String, or
     * null.
     */
    override fun invoke(): Any? = when (id) {
        3 -> {
            app.report.ObsaTorReporter.sendReport(arg0 as String, arg1 as Map<String, Any>, arg2 as Map<String, String>)
            Unit
        }
        9 -> {
            val isEnabled = arg0 as () -> Any?
            val booster = arg1 as SolteZoManager
            val other = arg2 as SolteZoManager
            // This is true only when enabled, the two boosters are different instances, this
            // booster is connecting and is the current one, and the other is neither preparing nor
            // connecting.
            if (isEnabled.invoke() as Boolean && booster !== other && booster.statusHolder.status is SolteZoStatus.Connecting) {
                BoosterSessions.findConnectingManager() === booster && other.statusHolder.status.let {
                    it !is SolteZoStatus.Prepare && it !is SolteZoStatus.Connecting
                }
            } else {
                false
            }
        }
        10 -> {
            val booster = arg0 as SolteZoManager
            val other = arg1 as SolteZoManager
            val onStarted = arg2 as () -> Any?
            // A non-null intent means VPN consent is still needed. In that case only the target is
            // notified, if one is set, and no switch happens.
            if (VpnService.prepare(AppContext.getContext()) != null) {
                val target = sd.a_2.b
                if (target != null) {
                    target.j(et.e.a)
                }
            } else {
                // The current booster is closed before the other one starts, and onStarted runs
                // last.
                booster.closeAccelerate(ConnectCloseReason.ConnectOther)
                other.startConnect(StartSolteZoSource.ActiveClick, true, true)
                onStarted.invoke()
            }
            Unit
        }
        13 -> {
            val context = arg0 as Context
            val request = arg1 as MiniGameLaunchSpec
            val parent = arg2 as MiniGameTracker
            // MiniGameLauncher's last launch time is reset to 0 before the retry launch. The event
            // carries the parent's launch id.
            MiniGameLauncher.lastLaunchTime = 0L
            val event = MiniGameTracker("sud", request.gameId, request.gameName, "module_retry")
            event.report("MiniGameRetry", mapOf("parent_launch_id" to parent.launchId))
            MiniGameLauncher.launch(context, request, event)
            Unit
        }
        14 -> {
            val source = arg0 as String
            val completed = arg1 as AtomicBoolean
            val callback = arg2 as ((Any?) -> Any?)?
            try {
                val rawConfig = Varioqub.getString("bootstrap_route_envelope", "").trim()
                // An unpublished key yields the empty default, so nothing is applied and only a
                // log line is written.
                if (rawConfig.isEmpty()) {
                    Logger.logger.logRaw(4, "No route config published, source=$source")
                } else {
                    val meta = BootstrapRouteOrigin(RouteSource.VARIOQUAB, source)
                    val handler = BootstrapRouter.routeConfigStore
                    if (handler != null) {
                        handler.acceptConfig(rawConfig, meta)
                    }
                    // This always logs applied=false, whatever the handler did.
                    Logger.logger.logRaw(4, "Route config processed, applied=false, source=$source")
                }
            } catch (t: Throwable) {
                Logger.logger.logRaw(5, "Apply Varioqub route config failed: " + t.message)
            }
            // compareAndSet lets the callback fire at most once across everything sharing
            // completed. It always gets false, and its exceptions are caught here.
            if (completed.compareAndSet(false, true) && callback != null) {
                try {
                    callback.invoke(false)
                } catch (t: Throwable) {
                    androidx.appcompat.app.a_2.f(t)
                }
            }
            Unit
        }
        19 -> {
            val callback = arg0 as ((Any?) -> Any?)?
            val gameId = arg1 as String
            val error = arg2 as Exception
            if (callback != null) {
                // -1 marks a failed launch. Nothing happens when there is no callback.
                callback.invoke(LaunchGameResult(gameId, -1, error.message))
            }
            Unit
        }
        20 -> {
            @Suppress("UNCHECKED_CAST")
            val callback = arg0 as (LaunchGameResult) -> Unit
            val gameId = arg1 as String
            val error = arg2 as Throwable
            // A fixed fallback message is used when the error has no message.
            callback.invoke(LaunchGameResult(gameId, -1, error.message ?: "启动小游戏失败"))
            Unit
        }
        21 -> {
            val banner = arg0 as ads.banner.MaxBannerAd
            val logger = banner.logger
            val error = arg1 as MaxError
            val adUnitId = arg2 as String
            ads.banner.MaxBannerAd.logMaxError(banner, "onAdLoadFailed", error)

            val adError = ads.AdErrorFail(error.code.toString(), error.message ?: "")
            logger.logRaw(5, "banner load failed, adUnitId[$adUnitId], code[${error.code}], error[${error.message}]")

            // With an ad already ready, the failure is a refresh failure. It is reported with
            // refresh=true and the listener's flag set to true. Otherwise the failure goes to
            // onLoadFailed.
            if (banner.isAdReady()) {
                app.adreport.MaxAdReporter.reportBannerLoadFail(adError, banner.params + ("refresh" to "true"))
                // destroyed suppresses listener calls. Listener exceptions are logged, never
                // propagated.
                if (!banner.destroyed) {
                    kotlin.runCatching { banner.listener?.onLoadFailed(banner, adError, true) }
                        .onFailure { cause -> logger.logCrash(5, "banner listener callback failed, adUnitId[${banner.adUnitId}]", cause) }
                }
            } else {
                banner.onLoadFailed(adError)
            }
            Unit
        }
        22 -> {
            val banner = arg0 as ads.banner.MaxBannerAd
            val ad = arg1 as MaxAd
            val adView = arg2 as MaxAdView

            banner.logAdInfo("onAdLoaded", ad)
            banner.updateSize(ad.size)
            banner.loading = false
            banner._isAdReady.value = true

            // Auto refresh stops while the banner view has no parent.
            if (banner.adLayout?.parent == null) adView.stopAutoRefresh()

            app.adreport.MaxAdReporter.reportEvent(
                "BannerLoadSucc",
                banner.params + ("cost" to (SystemClock.elapsedRealtime() - banner.loadStartMillis).toString())
            )
            if (!banner.destroyed) {
                kotlin.runCatching { banner.listener?.onLoaded(banner) }
                    .onFailure { cause -> banner.logger.logCrash(5, "banner listener callback failed, adUnitId[${banner.adUnitId}]", cause) }
            }
            Unit
        }
        23 -> {
            val banner = arg0 as ads.banner.MaxBannerAd
            val ad = arg1 as MaxAd
            val error = arg2 as MaxError

            banner.logAdInfo("onAdDisplayFailed", ad)
            ads.banner.MaxBannerAd.logMaxError(banner, "onAdDisplayFailed", error)

            val adError = ads.AdErrorFail(error.code.toString(), error.message ?: "")

            banner.loading = false
            // This mirrors the load path but passes false, then releaseView() runs before the
            // listener.
            banner._isAdReady.value = false
            banner.releaseView()
            if (!banner.destroyed) {
                kotlin.runCatching { banner.listener?.onShowFailed(banner, adError) }
                    .onFailure { cause -> banner.logger.logCrash(5, "banner listener callback failed, adUnitId[${banner.adUnitId}]", cause) }
            }
            Unit
        }
        26 -> {
            val first = arg0 as String
            val second = arg1 as String
            val listener = arg2 as NodeProbeCallback
            RequestManager.pingRegion(first, second, SessionStore.currentSessionId(), false, listener)
            Unit
        }
        27 -> {
            val context = arg0 as Context
            val hostApp = arg1 as String
            val appVersion = arg2 as String
            val config = ReportConfig(
                "YOUR_LOG_APP_ID",
                hostApp,
                appVersion,
                "gameboostersdk",
                "mobile/andriod",
                "https://logs.example/m.gif",
            )
            // The booster SDK's log tracker (the same steps as app.soltezo.SolteZoManager's SDK init):
            // init with the config and the log sink, then its page session starts and follows the
            // activities.
            TrackerRegistry.getOrCreate("HuHuBooster").init(context, config, LogSdkCallback())
            val logSdk = TrackerRegistry.getOrCreate("HuHuBooster") as ViewTracker
            logSdk.session.updateEvent(null)
            (logSdk.session.appContext as android.app.Application).registerActivityLifecycleCallbacks(com.bumptech.glide.b(logSdk, 1))
            Unit
        }
        else -> throw NoWhenBranchMatchedException()
    }
}
