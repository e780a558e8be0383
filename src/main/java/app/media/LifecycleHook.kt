/*
 * Uses one lifecycle observer class for several unrelated hooks, with type deciding what each
 * callback does to target. One hook resumes a waiting coroutine on start, and another posts a
 * delayed task after the first resume. A third initializes the ad SDK once the first foreground
 * screen resumes. The default hook pauses a banner retry timer on stop and asks it to reschedule
 * on start. The two resume-driven hooks unregister themselves, so their work runs once per
 * registration.
 */
package app.media

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.obsator.ObsaTorApp

import ads.banner.BannerRetryAd
import androidx.core.os.HandlerCompat
import app.device.AppPackageUtils
import app.init.AppBootstrap
import app.init.SdkInitHandler
import tasks.TaskRunnable

import kotlinx.coroutines.CancellableContinuation

class LifecycleHook : DefaultLifecycleObserver {
    // Selects which observer behaviour applies to target
    @JvmField
    val type: Int

    @JvmField
    val target: Any

    constructor(target: Any, type: Int) {
        this.type = type
        this.target = target
    }

    constructor(initializer: EmojiCompatInitializer, lifecycle: Lifecycle) {
        type = 1
        target = lifecycle
    }

    override fun onResume(owner: LifecycleOwner) {
        when (type) {
            0 -> super.onResume(owner)
            // Uses an async main-thread handler from API 28 and a plain one before that, then
            // unregisters so later resumes do nothing.
            1 -> {
                (if (Build.VERSION.SDK_INT >= 28) HandlerCompat.createAsync(Looper.getMainLooper())
                else Handler(Looper.getMainLooper())).postDelayed(TaskRunnable(10), 500L)
                (target as Lifecycle).removeObserver(this)
            }
            2 -> {
                // Unregisters first so a later resume cannot start initialization again. The SDK
                // is initialized only when the process name equals the package name.
                owner.lifecycle.removeObserver(this)
                AppBootstrap.log.log(4, "first foreground page resumed, initialize MAX")
                val app = target as ObsaTorApp
                if (AppPackageUtils.getProcessName(app) == app.packageName) {
                    val configuration = AppLovinSdkInitializationConfiguration.builder("YOUR_APPLOVIN_SDK_KEY")
                        .setMediationProvider("max").build()
                    AppLovinSdk.getInstance(app).initialize(configuration, SdkInitHandler(app))
                }
            }
            else -> super.onResume(owner)
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        when (type) {
            // Resumes the waiting coroutine with Unit when the owner reaches the started state.
            0 -> (target as CancellableContinuation<Unit>).resumeWith(Result.success(Unit))
            1 -> super.onStart(owner)
            2 -> super.onStart(owner)
            else -> (target as BannerRetryAd).scheduleRetry()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        when (type) {
            // These hooks do nothing on stop.
            0, 1, 2 -> {
            }
            else -> {
                // Pauses the retry by charging the time since startTimeMillis against delayMs,
                // clamped at 0. For example, 5000 remaining and started 1200 ms ago leaves 3800.
                val timer = target as BannerRetryAd
                val startedAt = timer.startTimeMillis
                if (startedAt != null) {
                    val longValue = startedAt.toLong()
                    val left = timer.delayMs - (SystemClock.elapsedRealtime() - longValue)
                    timer.delayMs = if (left < 0L) 0L else left
                }
                // Clearing startTimeMillis makes a second stop skip the elapsed-time charge, so
                // the same interval is not subtracted twice.
                val tick = timer.retryJob
                if (tick != null) {
                    timer.handler.removeCallbacks(tick)
                }
                timer.startTimeMillis = null
            }
        }
    }
}
