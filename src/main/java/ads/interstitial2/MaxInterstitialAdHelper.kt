/*
 * Keeps the load state of MAX interstitial ad units in concurrent maps and sets keyed by ad unit
 * id, and runs timers through one main-thread handler. preload must run first, because it stores
 * the application context that loadAd and waitForSdkInit need. loadAd replaces any old ad, raises
 * the unit's load version and posts a 30 s timeout. The listener and the timeout carry that
 * version, so isCurrentCallback can drop results from earlier loads. Each unit has at most one
 * SDK-wait, retry and timeout runnable, and the old one is cancelled through its map before a new
 * one is posted.
 */
package ads.interstitial2

import app.adreport.MaxAdReporter
import android.content.Context
import android.os.Handler
import android.os.Looper
import callback.ResultCallback
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.sdk.AppLovinSdk
import com.tencent.minigame_bridge.AdRetryTask
import app.device.AppPackageUtils
import ads.interstitial.InterstitialAdListener2
import app.log.VerificationLogger
import app.minigame.loading.MainActionRunner
import text.BuilderUtil
import tracking.AdUnitListAction
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean

object MaxInterstitialAdHelper {
    /**
     * Written by preload; while it is null, loadAd logs and returns and waitForSdkInit returns
     * without logging.
     */
    @Volatile var appContext: Context? = null

    @JvmField
    val logger = VerificationLogger("MaxInterstitialAdHelper")
    /**
     * Every retry, timeout and SDK-wait runnable is posted here, so removeCallbacks with the
     * stored instance cancels it.
     */
    val mainHandler = Handler(Looper.getMainLooper())

    val readyAdUnitIds = CopyOnWriteArraySet<String>()
    /**
     * loadAd, waitForSdkInit and scheduleRetry do nothing for ad units outside this set.
     */
    val registeredAdUnitIds = CopyOnWriteArraySet<String>()
    val loadStartTimes = ConcurrentHashMap<String, Long>()
    val ads = ConcurrentHashMap<String, MaxInterstitialAd>()
    /**
     * Each loadAd raises this per-unit counter; a unit's first load gets version 1.
     */
    val loadVersions = ConcurrentHashMap<String, Int>()
    @JvmField
    val loadingAdUnitIds = CopyOnWriteArraySet<String>()
    /**
     * Counts the retries scheduled for a unit; loadAd reads it only for logging.
     */
    val retryTimes = ConcurrentHashMap<String, Int>()
    @JvmField
    val retryRunnables = ConcurrentHashMap<String, Runnable>()
    @JvmField
    val timeoutRunnables = ConcurrentHashMap<String, Runnable>()
    @JvmField
    val initWaitRunnables = ConcurrentHashMap<String, Runnable>()
    val pendingShows = ConcurrentHashMap<String, PendingShow>()
    /**
     * Holds the flag shared with the current ad's revenue listener; each load gets a new flag that
     * starts false.
     */
    val revenueTracked = ConcurrentHashMap<String, AtomicBoolean>()

    val retryDelaysMs = longArrayOf(3_000L, 10_000L, 30_000L)

    fun cancelTimeout(adUnitId: String) {
        timeoutRunnables.remove(adUnitId)?.let { mainHandler.removeCallbacks(it) }
    }

    fun cancelRetry(adUnitId: String) {
        retryRunnables.remove(adUnitId)?.let { mainHandler.removeCallbacks(it) }
    }

    /**
     * The revenue flag is removed even when no ad is stored, the ad leaves the map before
     * destroy(), and an exception from destroy is only logged.
     */
    fun destroyAd(adUnitId: String) {
        revenueTracked.remove(adUnitId)
        val ad = ads.remove(adUnitId) ?: return
        try {
            ad.destroy()
        } catch (t: Throwable) {
            logger.logRaw(5, "max interstitial destroy fail, adUnitId[" + adUnitId + "], error[" + t.message + "]")
        }
    }

    @JvmStatic
    fun isCurrentCallback(callbackLoadVersion: Int, adUnitId: String): Boolean {
        // A unit that was never loaded has no version, so every callback for it is dropped.
        // Example: after a second load sets version 2, a callback created with version 1 returns
        // false.
        val current = loadVersions[adUnitId]
        if (current == null || current != callbackLoadVersion) {
            logger.logRaw(3, "max interstitial drop stale callback, adUnitId[" + adUnitId + "], expect[" + current + "], callback[" + callbackLoadVersion + "]")
            return false
        }
        return true
    }

    @JvmStatic
    fun preload(context: Context) {
        // One fixed ad unit is listed; empty ids and duplicates are filtered out, and nothing is
        // posted outside the main process.
        val adUnitIds: Collection<String> = listOf("18a2c53b121e9c7e")
        if (AppPackageUtils.getProcessName(context) != context.packageName) {
            logger.logRaw(4, "max interstitial load skipped outside main process")
            return
        }
        val valid = adUnitIds.filter { it.isNotEmpty() }
        val list = valid.distinct()
        if (list.isEmpty()) {
            logger.logRaw(5, "max interstitial load ignore, adUnitIds is empty")
            return
        }
        appContext = context.applicationContext
        runOnMainThread(AdUnitListAction(list, 5))
    }

    @JvmStatic
    fun loadAd(adUnitId: String) {
        if (!InterstitialGate.loadConfig().enabled) {
            onConfigDisabled()
            return
        }

        val context = appContext
        if (context == null) {
            BuilderUtil.logConcat("max interstitial load ignore, context is null, adUnitId[", adUnitId, "]", logger, 5)
            return
        }

        if (!registeredAdUnitIds.contains(adUnitId)) {
            BuilderUtil.logConcat("max interstitial load ignore, adUnit not registered, adUnitId[", adUnitId, "]", logger, 5)
            return
        }

        // Until the SDK reports that it is initialized, the load is handed to waitForSdkInit,
        // starting from a count of 0.
        if (!AppLovinSdk.getInstance(context).isInitialized) {
            waitForSdkInit(0, adUnitId)
            return
        }

        val ad = ads[adUnitId]
        // Going on would reach destroyAd below and destroy the ad that is on screen.
        if (ad?.isShowing == true) {
            BuilderUtil.logConcat("max interstitial load skip, ad is showing, adUnitId[", adUnitId, "]", logger, 4)
            return
        }

        if (loadingAdUnitIds.contains(adUnitId)) {
            BuilderUtil.logConcat("max interstitial load skip, already loading, adUnitId[", adUnitId, "]", logger, 3)
            return
        }

        // The load goes ahead now, so a pending SDK-wait runnable is cancelled.
        initWaitRunnables.remove(adUnitId)?.let { mainHandler.removeCallbacks(it) }

        destroyAd(adUnitId)

        // Callbacks carrying an older version are dropped as stale
        val thisLoadVersion = (loadVersions[adUnitId] ?: 0) + 1
        // Example: with a stored version of 2, this load becomes 3 and its listener is created
        // with 3.
        loadVersions[adUnitId] = thisLoadVersion

        val maxInterstitialAd = MaxInterstitialAd(adUnitId)
        maxInterstitialAd.setListener(InterstitialAdListener2(adUnitId, thisLoadVersion, 3))

        val tracked = AtomicBoolean(false)
        revenueTracked[adUnitId] = tracked
        maxInterstitialAd.setRevenueListener(ResultCallback(1, tracked, adUnitId))

        ads[adUnitId] = maxInterstitialAd

        // This set entry is what makes a repeated loadAd return early above.
        loadingAdUnitIds.add(adUnitId)
        loadStartTimes[adUnitId] = System.currentTimeMillis()

        val times = retryTimes[adUnitId] ?: 0
        logger.logRaw(4, "max interstitial load start, adUnitId[" + adUnitId + "], retryTimes[" + times + "]")
        MaxAdReporter.reportEvent("AdPull", mapOf(
            "placement_id" to adUnitId,
            "ad_unit_id" to adUnitId,
            "pop_type" to "insert_ad_pop"
        ))
        maxInterstitialAd.loadAd()

        // Any earlier timeout is cancelled; the new one fires after 30 s carrying this load's
        // version.
        cancelTimeout(adUnitId)
        val timeout = AdRetryTask(adUnitId, thisLoadVersion, 2)
        timeoutRunnables[adUnitId] = timeout
        mainHandler.postDelayed(timeout, 30000L)
    }

    @JvmStatic
    fun waitForSdkInit(times: Int, adUnitId: String) {
        if (!registeredAdUnitIds.contains(adUnitId)) return

        if (!InterstitialGate.loadConfig().enabled) {
            onConfigDisabled()
            return
        }

        val context = appContext ?: return

        if (AppLovinSdk.getInstance(context).isInitialized) {
            loadAd(adUnitId)
            return
        }

        // Gives up once times reaches 60; before that, a single runnable is posted 500 ms later
        // and replaces any earlier one for the unit.
        if (times >= 60) {
            BuilderUtil.logConcat("max interstitial wait max sdk init timeout, adUnitId[", adUnitId, "]", logger, 5)
            return
        }

        logger.logRaw(4, "max interstitial wait max sdk init, adUnitId[" + adUnitId + "], waitTimes[" + times + "]")
        initWaitRunnables.remove(adUnitId)?.let { mainHandler.removeCallbacks(it) }
        val runnable = AdRetryTask(adUnitId, times, 3)
        initWaitRunnables[adUnitId] = runnable
        mainHandler.postDelayed(runnable, 500L)
    }

    fun runOnMainThread(action: () -> Any?) {
        // On the main thread the action runs at once, so its effects are in place when this
        // returns; from other threads it is posted and runs later.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            action.invoke()
        } else {
            mainHandler.post(MainActionRunner(12, action))
        }
    }

    @JvmStatic
    fun scheduleRetry(adUnitId: String) {
        if (!InterstitialGate.loadConfig().enabled) {
            onConfigDisabled()
            return
        }

        if (!registeredAdUnitIds.contains(adUnitId)) return

        // times is the count before this call and picks the delay: the first retry waits 3 s, the
        // second 10 s, the third 30 s. A fourth call sees 4, stores it and gives up, and so do all
        // later calls.
        val times = retryTimes[adUnitId] ?: 0
        val times1 = times + 1
        if (times1 > 3) {
            logger.logRaw(5, "max interstitial retry give up, adUnitId[" + adUnitId + "], times[" + times1 + "]")
            retryTimes[adUnitId] = times1
            return
        }

        retryTimes[adUnitId] = times1
        cancelRetry(adUnitId)
        val delayMs = retryDelaysMs[if (times > 2) 2 else times]
        val runnable = AdRetryTask(adUnitId, times1, 1)
        retryRunnables[adUnitId] = runnable
        mainHandler.postDelayed(runnable, delayMs)
        logger.logRaw(4, "max interstitial schedule retry, adUnitId[" + adUnitId + "], times[" + times1 + "], delay=" + delayMs + "ms")
    }

    @JvmStatic
    fun onConfigDisabled() {
        // Every load, SDK-wait, retry and show path calls this when the config is disabled.
        runOnMainThread(ServiceFactory(3))
    }
}
