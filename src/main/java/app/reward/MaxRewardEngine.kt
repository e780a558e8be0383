/*
 * Holds the process-wide state for MAX rewarded ads and drives loading. loadAd destroys any
 * previous MaxRewardedAd, increments requestId, attaches a MaxRewardAdCallback bound to that id,
 * starts the load and posts a timeout task. If the SDK is not initialized, waitForSdk posts a wait
 * task every 500 ms while fewer than 60 waits have run. After failures, scheduleRetry posts a
 * retry task at growing delays. All tasks go through the main-looper handler, and isCurrent lets
 * callbacks ignore requests that have been replaced.
 */
package app.reward

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import maxad.MaxRewardCallbacks
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxRewardedAd
import com.applovin.sdk.AppLovinSdk
import app.device.AppPackageUtils
import app.log.VerificationLogger
import app.ui.compose.ProviderFactory
import app.report.ObsaTorReporter as EventReporter
import app.booster.task3.CallbackAdapter
import app.minigame.loading.MainActionRunner
import app.minigame.RewardRetryRunnable
import java.util.concurrent.atomic.AtomicBoolean

object MaxRewardEngine {

    /**
     * This id filters load failures in MaxRewardAdCallback and is reported as placementId.
     */
    const val AD_UNIT_ID = "YOUR_MAX_AD_UNIT_ID"

    @Volatile
    var appContext: Context? = null

    var rewardedAd: MaxRewardedAd? = null

    /**
     * loadAd increments this value; isCurrent compares it with the token each callback was created
     * with.
     */
    var requestId: Int = 0

    @Volatile
    @JvmField
    var loading: Boolean = false

    /**
     * Counts retries scheduled since the last successful load; onAdLoaded resets it to 0.
     */
    var retryCount: Int = 0

    @JvmField
    var retryTask: RewardRetryRunnable? = null

    @JvmField
    val LOG = VerificationLogger("MaxRewardEngine")

    val handler: Handler = Handler(Looper.getMainLooper())

    val ready: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    val RETRY_DELAYS_MS: LongArray = longArrayOf(3_000L, 10_000L, 30_000L)

    /**
     * MaxRewardAdCallback clears this on hide, on load failure and on display failure.
     */
    var pendingCallback: MaxRewardCallbacks? = null

    var shownAtMillis: Long = 0L

    var loadStartMillis: Long = 0L

    /**
     * onAdLoaded invokes this hook, and RewardAdHelper.reset clears it.
     */
    @Volatile
    var onReadyCallback: (() -> Unit)? = null

    @JvmField
    var timeoutTask: RewardRetryRunnable? = null

    val revenueListenerAttached: AtomicBoolean = AtomicBoolean(false)

    @JvmField
    var sdkWaitTask: RewardRetryRunnable? = null

    fun cancelTimeout() {
        timeoutTask?.let { handler.removeCallbacks(it) }
        timeoutTask = null
    }

    @JvmStatic
    fun isCurrent(callbackId: Int): Boolean {
        if (requestId == callbackId) return true
        LOG.logRaw(
            Log.DEBUG,
            "max reward drop stale callback, expect[$requestId], callback[$callbackId]"
        )
        return false
    }

    @JvmStatic
    fun initialize(context: Context?) {
        if (context == null) {
            LOG.logRaw(Log.WARN, "max reward load ignore, context is null")
            return
        }

        val processName = AppPackageUtils.getProcessName(context)
        val packageName = context.packageName
        // Only the process whose name equals the package name loads ads; other processes return
        // before appContext is stored.
        if (processName != packageName) {
            LOG.logRaw(Log.INFO, "max reward load skipped outside main process")
            return
        }

        appContext = context.applicationContext
        val submit = ProviderFactory(17)
        // submit always runs on the main thread: directly if the caller is already on it,
        // otherwise through a post to handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            submit()
        } else {
            handler.post(MainActionRunner(13,submit))
        }
    }

    @JvmStatic
    fun loadAd() {
        val ctx = appContext ?: run {
            LOG.logRaw(Log.WARN, "max reward load ignore, context is null")
            return
        }
        // The wait count starts again at 0 each time loadAd finds the SDK uninitialized.
        if (!AppLovinSdk.getInstance(ctx).isInitialized) {
            waitForSdk(0)
            return
        }
        // loading blocks a second concurrent load; the loaded, load-failed and display-failed
        // callbacks clear it.
        if (loading) {
            LOG.logRaw(Log.DEBUG, "max reward load skip, already loading")
            return
        }
        // SDK 此时已 ready，清理可能存在的待执行等待任务
        sdkWaitTask?.let { handler.removeCallbacks(it) }
        sdkWaitTask = null
        // rewardedAd is nulled before destroy, so a throwing destroy cannot leave the old ad in
        // place.
        rewardedAd?.let { old ->
            rewardedAd = null
            try { old.destroy() } catch (e: Throwable) {
                LOG.logRaw(Log.WARN, "max reward destroy fail, error[${e.message}]")
            }
        }
        // Incrementing the id before creating the listener makes every callback of older ads fail
        // isCurrent.
        requestId += 1
        val newRequest = requestId
        val ad = MaxRewardedAd.getInstance(AD_UNIT_ID, ctx)
        ad.setListener(MaxRewardAdCallback(newRequest))
        revenueListenerAttached.set(false)
        ad.setRevenueListener(CallbackAdapter(6))
        rewardedAd = ad
        loading = true
        loadStartMillis = System.currentTimeMillis()
        val pullMap = mapOf("ad_provider" to "max", "placementId" to AD_UNIT_ID)
        EventReporter.reportEvent("AdPull",pullMap,pullMap+mapOf("event_code" to "AdPull"))
        ad.loadAd()
        // 30 秒加载超时兜底
        cancelTimeout()
        // The timeout task carries newRequest, and onAdLoaded or a load failure cancels it through
        // cancelTimeout.
        val newTimeout = RewardRetryRunnable(newRequest, 1)
        timeoutTask = newTimeout
        handler.postDelayed(newTimeout, 30_000L)
    }

    @JvmStatic
    fun waitForSdk(waitTimes: Int) {
        val ctx = appContext ?: return
        if (AppLovinSdk.getInstance(ctx).isInitialized) {
            loadAd()
            return
        }
        // At 60 waits the engine gives up without loading.
        if (waitTimes >= 60) {
            LOG.logRaw(Log.WARN, "max reward wait max sdk init timeout")
            return
        }
        LOG.logRaw(Log.INFO, "max reward wait max sdk init, waitTimes[$waitTimes]")
        // The previous wait task is removed, so at most one wait task is posted at a time.
        sdkWaitTask?.let { handler.removeCallbacks(it) }
        val task = RewardRetryRunnable(waitTimes, 2)
        sdkWaitTask = task
        handler.postDelayed(task, 500L)
    }

    @JvmStatic
    fun reportLoadFailure(code: String, message: String, error: MaxError?) {
        // The platform fields are empty strings when error is null.
        val failMap = mapOf(
            "fail_scene" to "load",
            "fail_code" to code,
            "fail_desc" to message.take(200),
            "platform_code" to (error?.mediatedNetworkErrorCode?.toString() ?: ""),
            "platform_msg" to (error?.mediatedNetworkErrorMessage ?: "").take(200),
            "placementId" to AD_UNIT_ID,
            "ad_provider" to "max",
        )
        EventReporter.reportEvent( "AdPullFail",failMap, failMap + mapOf("event_code" to "AdPullFail"))
    }

    /** 最多重试 3 次。 */
    @JvmStatic
    fun scheduleRetry() {
        // Worked example: the first failure gives retryCount 1 and a 3000 ms delay, the second
        // gives 10000 ms, the third 30000 ms. The fourth gets nextRetry 4 and posts nothing, and
        // the count stays there until a load succeeds.
        val previousRetry = retryCount
        val nextRetry = previousRetry + 1
        retryCount = nextRetry
        if (nextRetry > 3) {
            LOG.logRaw(Log.WARN, "max reward retry give up, times[$nextRetry]")
            return
        }
        retryTask?.let { handler.removeCallbacks(it) }
        retryTask = null
        val delayIndex = if (previousRetry > 2) 2 else previousRetry
        val delayMs = RETRY_DELAYS_MS[delayIndex]
        val task = RewardRetryRunnable(nextRetry, 3)
        retryTask = task
        handler.postDelayed(task, delayMs)
        LOG.logRaw(
            Log.INFO,
            "max reward schedule retry, times[$nextRetry], delay=${delayMs}ms"
        )
    }
}
