package app.config

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import app.log.VerificationLogger
import app.minigame.loading.MainActionRunner
import com.brilano.sdk.splashad.api.ATSplashAd
import splash.SplashLifecycleTask
import splash.SplashLoadTask
import splash.SplashNativeAdRenderer
import java.lang.ref.WeakReference

// 开屏广告控制器
class SplashAdController(
    activity: ComponentActivity,
    container: ViewGroup,
    timeoutMs: Long,
    onShowing: () -> Unit,
    onCompleted: () -> Unit,
    onFailed: () -> Unit,
    bottomLogoResId: Int,
) {

    val logger = VerificationLogger("SplashAdController|SplashAdHelper")
    /**
     * Activity and container are held weakly so the controller does not keep the splash screen
     * alive.
     */
    val activityRef = WeakReference(activity)
    val containerRef = WeakReference(container)
    /** Told by SplashAdConfigStore of config changes while the splash waits. */
    val config = SplashLoadTask(this, 0)
    val handler = Handler(Looper.getMainLooper())
    /** Run when the splash ends after a show (dismissed). */
    var pendingAction: (() -> Unit)? = onCompleted
    /** Run when the splash ends without a show. */
    var source: (() -> Unit)? = onFailed
    /** Run just before the ad is shown. */
    var name: (() -> Unit)? = onShowing
    var onShown: (() -> Unit)? = null
    var onDismiss: (() -> Unit)? = null
    /** Non-zero: the brand logo of the custom native renderer. */
    val state: Int = bottomLogoResId
    /** Set by release. */
    var loaded: Boolean = false
    /** Set when the ad is dismissed. */
    var showing: Boolean = false
    /** Set on the first show. */
    var enabled: Boolean = false
    var adView: SplashNativeAdRenderer? = null
    var splashAd: ATSplashAd? = null
    val expiryMs: Long = timeoutMs
    /** The wait for TopOn initialization; release invokes it to cancel. */
    var pending: (() -> Any?)? = null

    fun onCreate() = SplashLifecycleTask(this, 0).invoke()

    fun onDestroy() = SplashLifecycleTask(this, 1).invoke()

    /**
     * Acts only before release: releases the splash, then runs the end callback (dismissed after a
     * show, otherwise failed).
     */
    fun dispatchPending() {
        if (!loaded) {
            val action = if (showing) pendingAction else source
            runOnMain(SplashLifecycleTask(this, 1))
            action?.invoke()
        }
    }

    fun runOnMain(action: () -> Unit) {
        // Already on the main thread, so the action runs synchronously instead of being posted.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action()
            return
        }
        handler.post(MainActionRunner(14, action))
    }

}
