package ads.interstitial2

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.init.AppLifecycleObserver
import app.log.VerificationLogger

/**
 * Back-to-foreground interstitial state. The process observer (AppLifecycleObserver kind 1) marks a
 * return to the foreground as pending; the next resumed activity clears the mark and hands itself to
 * foregroundCallback, which shows the interstitial. Registered once by AppBootstrap.initAdsAndReporting.
 */
object InterstitialManager {
    @JvmField
    val log = VerificationLogger("InterstitialManager")

    @Volatile
    @JvmField
    var registered = false

    @JvmField
    var foregroundCallback: ((Activity) -> Unit)? = null

    @JvmField
    val lifecycleObserver = AppLifecycleObserver(1)

    /** Set when the app first goes to the background, so a cold start shows nothing. */
    @Volatile
    @JvmField
    var wentToBackground = false

    /** Whether the last background cycle belonged to internal content (no interstitial on return). */
    @Volatile
    @JvmField
    var internalContent = false

    @Volatile
    @JvmField
    var pendingInterstitial = false

    @Volatile
    @JvmField
    var internalContentActivity: Activity? = null

    @JvmField
    val activityCallbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityResumed(activity: Activity) {
            if (!pendingInterstitial) return
            pendingInterstitial = false
            foregroundCallback?.invoke(activity)
        }

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }
}
