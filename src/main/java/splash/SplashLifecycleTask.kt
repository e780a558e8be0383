/*
 * Drives a SplashAdController through its lifecycle as a no-argument task. Kind 0 starts loading,
 * 1 releases everything, 2 reacts to a splash config update, and any other kind handles a loaded
 * ad. On start, it registers the controller's config listener. If the gate allows, it waits for ad
 * SDK startup with SplashLoadTask(state, 1) as the continuation. Release sets loaded, and every
 * other kind checks that flag, so none of them acts after a release. Paths that give up call
 * dispatchPending on the controller.
 */
package splash

import app.config.SplashAdController
import ads.AdInteractionTracker
import ads.TopOnStartup
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.adreport.AdReportLogger

// kind 0: start, 1: release, 2: config changed, any other kind: ad loaded
class SplashLifecycleTask(
    val state: SplashAdController,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
        if (!state.loaded) {
            SplashAdConfigStore.listeners.add(state.config)
            // The value returned by awaitStartup is stored in pending, which release invokes and
            // clears.
            if (SplashAdHelper.isSplashAllowed() && !state.loaded) {
                state.logger.logRaw(3, "splash waiting for TopOn initialization")
                state.pending = TopOnStartup.awaitStartup(SplashLoadTask(state, 1))
            } else {
                // When the gate denies, no load begins and dispatchPending runs at once.
                state.dispatchPending()
            }
        }
            }
            1 -> {
        val containerRef = state.containerRef
        if (!state.loaded) {
            // loaded is set first so that the other kinds, SplashEventTask and SplashLoadTask all
            // treat the controller as finished.
            state.loaded = true
            state.pending?.invoke()
            state.pending = null
            SplashAdConfigStore.listeners.remove(state.config)
            // A null token removes every queued callback and message on this handler.
            state.handler.removeCallbacksAndMessages(null)
            state.onDismiss = null
            state.name = null
            state.onShown = null
            AdInteractionTracker.endInteraction("splash")
            val renderer = state.adView
            if (renderer != null) {
                // With renderDisabled set, SplashEventTask's show path will not start a new
                // countdown on this renderer.
                renderer.renderDisabled = true
                renderer.cancelTimeout()
                renderer.skipView = null
                renderer.clearImages()
                renderer.cachedView = null
                renderer.nativeAdInfo = null
            }
            state.adView = null
            // The custom renderer is detached from the ad before the ad is destroyed.
            state.splashAd?.setNativeAdCustomRender(null)
            state.splashAd?.destroyAd()
            state.splashAd = null
            val container: ViewGroup? = containerRef.get()
            container?.removeAllViews()
            containerRef.clear()
            state.activityRef.clear()
        }
            }
            2 -> {
        // This cancels only a controller that has not been shown or released, and only when the
        // gate now denies.
        if (!state.loaded && !state.enabled && !SplashAdHelper.isSplashAllowed()) {
            state.logger.logRaw(4, "splash loading cancelled by config update")
            state.dispatchPending()
        }
            }
            else -> {
        val source = state.logger
        if (state.loaded || state.showing) {
        } else if (state.enabled) {
        } else {
            source.logRaw(3, "splash ad loaded")
            AdReportLogger.reportSubEvent("ad_load_success", emptyMap<String, Any>())
            val activity3: ComponentActivity? = state.activityRef.get()
            val container3: ViewGroup? = state.containerRef.get()
            // A missing activity or container, a finishing or destroyed activity, a lifecycle
            // below RESUMED, a gate that now denies, or a loaded controller all end this attempt
            // through dispatchPending.
            if (activity3 == null || container3 == null || activity3.isFinishing || activity3.isDestroyed || !activity3.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED) || !SplashAdHelper.isSplashAllowed() || state.loaded) {
                state.dispatchPending()
            } else {
                state.name?.invoke()
                // loaded is read again after the name hook has run, so a release during that hook
                // prevents the show.
                if (!state.loaded) {
                    state.splashAd?.show(activity3, container3)
                }
            }
        }
            }
        }
    }
}
