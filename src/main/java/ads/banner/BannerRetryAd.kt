/*
 * Wraps a MaxBannerAd, passing show and readiness calls straight through, and adds a retry round
 * on top of loading. load moves retryState from NEW to LOADING, and onRetryFailed turns a failure
 * into either WAITING with a delay from the strategy or FINISHED. The delay goes with a new
 * retryJob to scheduleRetry, which posts it on the main handler only while the process lifecycle
 * is at least STARTED. load and destroy throw unless called on the main thread.
 */
package ads.banner

import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.ViewGroup
import android.view.Window

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner

import adcallback.StateHolder
import app.booster.task2.TaskRunnable
import app.log.VerificationLogger
import app.media.LifecycleHook
import ads.AdErrorFail
import ads.AdSlotType
import com.bumptech.glide.d_2
import screenshot.ImageRequest

class BannerRetryAd(
    val ad: MaxBannerAd,
    val adUnitId: String,
    val strategy: RetryStrategy,
    listener: StateHolder?
) : AdProvider {

    val logger = VerificationLogger("BannerAdRetryLog")
    val handler = Handler(Looper.getMainLooper())
    /**
     * Holds the phase, the strategy and the retryIndex that onRetryFailed reads to pick the next
     * delay.
     */
    val retryState = ImageRequest(strategy)
    val lifecycle: Lifecycle = ProcessLifecycleOwner.get().lifecycle
    val lifecycleObserver = LifecycleHook(
        this,
        3
    )

    /**
     * A non-null startTimeMillis means retryJob is already posted, so scheduleRetry will not post
     * it a second time.
     */
    var retryJob: TaskRunnable? = null
    var startTimeMillis: Long? = null
    var delayMs = 0L
    var destroyed = false

    init {
        lifecycle.addObserver(lifecycleObserver)
        // The inner ad gets a StateHolder built from both the caller's listener and this wrapper,
        // not the caller's listener alone.
        ad.setListener(StateHolder(listener, this))
    }

    override fun load() {
        checkMainThread()
        if (destroyed) {
            return
        }
        // Calls in any phase other than NEW are ignored, so repeated load calls start at most one
        // round.
        if (retryState.state != RetryPhase.NEW) {
            return
        }
        retryState.state = RetryPhase.LOADING
        ad.load()
    }

    override fun showAd(container: ViewGroup, window: Window?): Boolean {
        return ad.showAd(container, window)
    }

    override fun getAdInfo() = ad.readyFlow

    override fun showIn(container: ViewGroup) {
        ad.showIn(container)
    }

    override fun isAdReady(): Boolean = ad.isAdReady()

    override fun destroy() {
        checkMainThread()
        if (destroyed) {
            return
        }
        destroyed = true
        retryState.state = RetryPhase.FINISHED
        // Removing the pending job stops a retry from firing after teardown.
        retryJob?.let { handler.removeCallbacks(it) }
        retryJob = null
        startTimeMillis = null
        delayMs = 0L
        lifecycle.removeObserver(lifecycleObserver)
        ad.setListener(null)
        ad.destroy()
    }

    fun scheduleRetry() {
        val task = retryJob ?: return
        // A retry only goes out with a job present, once, and while the app is at least STARTED;
        // otherwise it stays unposted and startTimeMillis stays null.
        if (destroyed || startTimeMillis != null || lifecycle.currentState < Lifecycle.State.STARTED) {
            return
        }
        startTimeMillis = android.os.SystemClock.elapsedRealtime()
        handler.postDelayed(task, delayMs)
    }

    companion object {
        @JvmStatic
        fun onRetryFailed(retryAd: BannerRetryAd, fail: d_2) {
            val currentStrategy = retryAd.strategy
            val currentAdUnitId = retryAd.adUnitId
            val currentLogger = retryAd.logger
            // Nothing is scheduled if the wrapper is gone, the ad already has a fill, or a retry
            // job already exists.
            if (retryAd.destroyed || retryAd.ad.isAdReady() || retryAd.retryJob != null) {
                return
            }

            // 广告位为空或错误码 -5603 时不再重试
            val shouldRetry = fail != AdSlotType.placementIdEmptyFail &&
                (fail !is AdErrorFail || fail.code != "-5603")

            val retryState = retryAd.retryState
            var nextDelayMs: Long? = null
            if (retryState.state == RetryPhase.LOADING) {
                val stateStrategy = retryState.strategy as RetryStrategy
                val delays = stateStrategy.delaysMs
                // With delays [1000, 5000] and retryIndex 3, getOrNull gives null; with repeatLast
                // set this becomes 5000, and without it the round is FINISHED.
                var delay: Long? = delays.getOrNull(retryState.retryIndex)
                if (delay == null && stateStrategy.repeatLast) {
                    delay = delays.last()
                }
                if (shouldRetry && delay != null) {
                    retryState.state = RetryPhase.WAITING
                    nextDelayMs = delay
                } else {
                    retryState.state = RetryPhase.FINISHED
                }
            }
            // Only the LOADING phase can yield a delay, so every other phase ends here with a log
            // line.
            if (nextDelayMs == null) {
                currentLogger.logRaw(
                    Log.INFO,
                    "banner retry round stopped, adUnitId[$currentAdUnitId], strategy[$currentStrategy], reason[$fail]"
                )
                return
            }

            retryAd.retryJob = TaskRunnable(retryAd, 22)
            retryAd.delayMs = nextDelayMs
            retryAd.scheduleRetry()
            currentLogger.logRaw(
                Log.INFO,
                "banner schedule retry, adUnitId[$currentAdUnitId], strategy[$currentStrategy], delayMs[$nextDelayMs]"
            )
        }

        @JvmStatic
        fun checkMainThread() {
            check(Looper.myLooper() == Looper.getMainLooper()) {
                "BannerAd must be operated on the main thread"
            }
        }
    }
}
