/*
 * Handles the two one-argument callbacks a SplashAdController waits on. Kind 0 turns a config
 * change into a SplashLifecycleTask of kind 2, passed to runOnMain. Any other kind receives the ad
 * SDK startup result as a Boolean. After a successful startup, it checks the activity, the
 * container and the gate again. It then creates the splash ad with the controller's expiry as
 * timeout, attaches a custom renderer when the controller's mode is non-zero, and starts loading.
 */
package splash

import app.config.SplashAdController
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import com.brilano.sdk.splashad.api.ATSplashAd
import app.adreport.AdReportLogger

// kind 0: splash config changed; any other kind: TopOn initialization finished with the given result
class SplashLoadTask(
    val state: SplashAdController,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.runOnMain(SplashLifecycleTask(state, 2))
            }
            else -> {
        // Any value that is not a Boolean, null included, makes this cast throw.
        val initialized = value as Boolean
        // Startup has finished, so pending is cleared and release has nothing left to invoke.
        state.pending = null
        val logger = state.logger
        val loaded = state.loaded
        if (!loaded) {
            if (!initialized) {
                logger.logRaw(5, "skip splash load: TopOn initialization failed")
                state.dispatchPending()
            } else {
        val delay = state.expiryMs
        if (!loaded) {
            val activity: ComponentActivity? = state.activityRef.get()
            val container: ViewGroup? = state.containerRef.get()
            // This condition reads state.loaded afresh rather than the copy taken above.
            if (activity == null || container == null || activity.isFinishing || activity.isDestroyed || !SplashAdHelper.isSplashAllowed() || state.loaded) {
                state.dispatchPending()
            } else {
                logger.logRaw(4, "splash ad load start, placementId=YOUR_SPLASH_PLACEMENT_ID, timeoutMs=".plus(delay))
                state.splashAd = ATSplashAd(activity, "YOUR_SPLASH_PLACEMENT_ID", ChannelViewHolder(state), delay.toInt())
                val mode = state.state
                // Mode 0 means no custom renderer. Any other value is passed to
                // SplashNativeAdRenderer, which is kept as adView for the countdown and release
                // code.
                if (mode != 0) {
                    val splashNativeAdRenderer = SplashNativeAdRenderer(activity, mode)
                    state.adView = splashNativeAdRenderer
                    state.splashAd?.setNativeAdCustomRender(splashNativeAdRenderer)
                }
                // Loading starts only after the renderer is attached.
                state.splashAd?.loadAd()
                AdReportLogger.reportSubEvent("ad_load_start", emptyMap<String, Any>())
            }
        }
            }
        }
            }
        }
    }
}
