/*
 * Runs one of two deferred actions chosen by kind: kind 0 drains an AdController's request queue
 * from its end, resuming each request whose bounds can be shown, then stores a computed state in
 * an AdResultHolder; any other kind handles a splash ad dismissal once, opening a window that
 * holds off interstitials, logging and reporting the dismissal, clearing the container and
 * dispatching pending work. The target, data and extra arguments must match the kind, because each
 * branch casts them directly.
 */
package app.splash2

import ads.AdInteractionTracker
import ads.SplashAvoidInterstitialHelper
import ads.DismissWindow
import app.vpn2.ElapsedRealtimeRef
import app.adreport.AdReportLogger
import app.config.SplashAdController
import com.obsator.swtich.SwitchConfig
import com.brilano.sdk.core.api.ATAdInfo
import com.brilano.sdk.splashad.api.ATSplashAdExtraInfo

class ActionRunnable(val kind: Int, val target: Any?, val data: Any?, val extra: Any?) : Function0<Unit> {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                val controller = target as AdController
                val resultHolder = data as AdResultHolder
                val decision = extra as AdDecision
                val queue = controller.queue
                // Resume every queued request whose bounds are already shown.
                while (true) {
                    val vector = queue.requests
                    if (vector.size == 0) {
                        break
                    }
                    val bounds = vector.last().currentBounds()
                    if (bounds != null && !controller.tryShow(bounds)) {
                        break
                    }
                    val pending = queue.requests
                    pending.removeAt(pending.size - 1).continuation.resumeWith(Result.success(Unit))
                }

                // The flag stays set until a pending bounds value is actually shown, so a later
                // run tries it again.
                if (controller.flag) {
                    val pendingBounds = controller.pendingProvider()
                    if (pendingBounds != null && controller.tryShow(pendingBounds)) {
                        controller.flag = false
                    }
                }

                resultHolder.value = controller.computeState(decision, 0L)
            }
            else -> {
                val controller = target as SplashAdController
                val info = data as ATAdInfo?
                val extraInfo = extra as ATSplashAdExtraInfo?
                if (!controller.loaded && !controller.showing) {
                    controller.showing = true

                    val adView = controller.adView
                    if (adView != null) {
                        adView.cancelTimeout()
                    }

                    val result = SplashAvoidInterstitialHelper.holder
                    val configValue: String = SwitchConfig.queryConfig("splash_ad_avoid_interstitial_time")
                    val parsed = configValue.trim().toLongOrNull()
                    var result6 = 60L
                    // Blank, unparsable or negative values fall back to 60 seconds, and the upper
                    // bound keeps the seconds-to-milliseconds product within Long range; a config
                    // value of "30" gives a 30000 ms window.
                    if (parsed != null && parsed >= 0L && parsed < 9223372036854776L) {
                        result6 = parsed
                    }

                    val windowMs = result6 * 1000L
                    result.window = DismissWindow(ElapsedRealtimeRef(), windowMs)
                    SplashAvoidInterstitialHelper.log.logRaw(4, "splash dismissed, avoid interstitial for ${windowMs}ms")

                    controller.logger.logRaw(3, "splash ad dismiss: $info, extraInfo=$extraInfo")

                    AdInteractionTracker.endInteraction("splash")
                    AdReportLogger.reportSubEvent("ad_dismiss", com.bumptech.glide.f.E(info) + emptyMap())

                    val result11 = controller.containerRef.get()
                    if (result11 != null) {
                        result11.removeAllViews()
                    }

                    controller.dispatchPending()
                }
            }
        }
    }
}
