/*
 * Observes process lifecycle, with kind picking one of two roles. Kind 0 handles entering the
 * foreground: it sets the foreground flag, revalidates a logged-in user at most daily and starts a
 * refresh job. Any other kind gates the foreground interstitial ad. onStop records whether the app
 * left through internal content, and the next onStart reads that to skip, cancel or mark an
 * interstitial pending.
 */
package app.init

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.auth2.LoginManager
import app.content.InternalContentState
import app.vip.ForegroundRefreshJob
import ads.AdInteractionTracker
import ads.interstitial2.InterstitialManager
import com.google.android.gms.internal.play_billing.s1_2
import kotlinx.coroutines.async

class AppLifecycleObserver(val kind: Int) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onCreate(owner)
            else -> super.onCreate(owner)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> super.onResume(owner)
            else -> super.onResume(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                AppBootstrap.log.logRaw(3, "go into foreground")
                AppBootstrap.config.foreground = true

                if (LoginManager.isLoggedIn()) {
                    val now = System.currentTimeMillis()
                    // 86400000 ms is 24 hours. A user last validated 25 hours ago is revalidated,
                    // while one validated 23 hours ago is not.
                    if (now - LoginManager.lastValidTime >= 86400000L) {
                        LoginManager.requestValidUser(null)
                    }
                }
                val vipManager = s1_2.c
                // The refresh starts only when s1_2.c is non-null. Its Deferred is kept in
                // refreshJob.
                if (vipManager != null) {
                    vipManager.logger.logRaw(4, "onAppForeground refresh_start")
                    vipManager.refreshJob =
                        vipManager.backgroundScope.async { ForegroundRefreshJob(2, vipManager).run() }
                }
            }

            else -> {
                // wentToBackground is set only in onStop, so the first onStart after a cold launch
                // never queues an interstitial.
                if (!InterstitialManager.wentToBackground) {
                    InterstitialManager.log.logRaw(3, "cold start foreground, skip interstitial")
                } else if (InterstitialManager.internalContent) {
                    // Both flags are cleared so the exemption for internal content covers just
                    // this one foreground cycle.
                    InterstitialManager.internalContent = false
                    InterstitialManager.pendingInterstitial = false
                    InterstitialManager.log.logRaw(
                        4,
                        "skip interstitial: foreground cycle belongs to internal content"
                    )
                } else {
                    if (AdInteractionTracker.isActive()) {
                        // Suppression is requested before pendingInterstitial is set, which lets
                        // the resumed activity see both together.
                        AdInteractionTracker.suppressNextForegroundInterstitial("process_on_start")
                    }
                    // The interstitial is only flagged here; showing it is left to the activity
                    // that resumes next.
                    InterstitialManager.pendingInterstitial = true
                    InterstitialManager.log.logRaw(
                        4,
                        "app back to foreground, wait resumed activity to show interstitial"
                    )
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
            }

            else -> {
                // This state is recorded for the next onStart to read.
                InterstitialManager.wentToBackground = true
                // Counts as internal content only when an internal content activity is held and
                // InternalContentState reports it active.
                InterstitialManager.internalContent =
                    (InterstitialManager.internalContentActivity != null && InternalContentState.active)
                InterstitialManager.log.logRaw(
                    4,
                    "app go to background, internalContent[" + InterstitialManager.internalContent + "]"
                )
                if (AdInteractionTracker.isActive()) {
                    AdInteractionTracker.suppressNextForegroundInterstitial("process_on_stop")
                }
            }
        }
    }
}
