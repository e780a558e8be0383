/*
 * Receives AppLovin MAX rewarded-ad events for one load request and applies them to the shared
 * state in MaxRewardEngine: loading, ready, retry and timeout tasks, timestamps and
 * pendingCallback. Each handler first checks its token with MaxRewardEngine.isCurrent, so events
 * from an ad replaced by a later loadAd are dropped. A load ends the retry cycle and marks the ad
 * ready. Load and display failures schedule a retry and tell pendingCallback through onFailed.
 * Display, click, hide and reward events are reported and forwarded to pendingCallback, and hiding
 * the ad clears it.
 */
package app.reward

import adjust.ReportStage
import app.account.AdjustReporter
import ads.AdInteractionTracker
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import app.report.ObsaTorReporter as EventReporter

/**
 * token is the requestId that MaxRewardEngine.loadAd held when it created this listener.
 */
class MaxRewardAdCallback(val token: Int) : MaxRewardedAdListener {

    override fun onAdLoaded(ad: MaxAd) {
        if (!MaxRewardEngine.isCurrent(token)) return
        MaxRewardEngine.loading = false
        // A successful load removes the queued retry and the load timeout, and it resets
        // retryCount to 0, so the next failure starts again at the first retry delay.
        MaxRewardEngine.retryTask?.let { MaxRewardEngine.handler.removeCallbacks(it) }
        MaxRewardEngine.retryTask = null
        MaxRewardEngine.cancelTimeout()
        MaxRewardEngine.retryCount = 0
        MaxRewardEngine.ready.set(true)
        // cost is 0 if loadStartMillis was never set, and durationMs below clamps a negative
        // difference to 0.
        val cost = if (MaxRewardEngine.loadStartMillis > 0L) {
            System.currentTimeMillis() - MaxRewardEngine.loadStartMillis
        } else 0L
        MaxRewardEngine.LOG.logRaw(
            Log.INFO,
            "max reward loaded, cost=${cost}ms, network[${ad.networkName}], networkPlacement[${ad.networkPlacement}]"
        )
        val loadMap0 = mapOf("ad_provider" to "max", "placementId" to MaxRewardEngine.AD_UNIT_ID)
        val durationMs = if (cost >= 0) cost else 0L
        val loadMap = loadMap0 + ("dur" to durationMs.toString())
        // The same map is passed twice, and the second copy also carries event_code.
        EventReporter.reportEvent("AdPullSuccess",loadMap,loadMap+mapOf("event_code" to "AdPullSuccess"))
        // Runs after ready is set, so the hook sees the ad as available.
        MaxRewardEngine.onReadyCallback?.invoke()
    }

    override fun onAdLoadFailed(
        failedAdUnitId: String,
        error: MaxError,
    ) {
        if (!MaxRewardEngine.isCurrent(token)) return
        // A failure for another ad unit returns here and leaves loading, ready and the timeout
        // unchanged.
        if (failedAdUnitId != MaxRewardEngine.AD_UNIT_ID) {
            MaxRewardEngine.LOG.logRaw(
                Log.WARN,
                "max reward load fail ignore, adUnit mismatch, expect[${MaxRewardEngine.AD_UNIT_ID}], actual[$failedAdUnitId]"
            )
            return
        }
        MaxRewardEngine.loading = false
        MaxRewardEngine.ready.set(false)
        MaxRewardEngine.cancelTimeout()
        MaxRewardEngine.LOG.logRaw(
            Log.WARN,
            "max reward load fail, code[${error.code}], message[${error.message}], mediatedCode[${error.mediatedNetworkErrorCode}], mediatedMessage[${error.mediatedNetworkErrorMessage}]"
        )
        MaxRewardEngine.reportLoadFailure(
            error.code.toString(), error.message ?: "", error
        )
        MaxRewardEngine.scheduleRetry()
        // Only error code 204 passes true to onFailed; every other code passes false.
        val isReqFrequentlyWatch = error.code.toInt() == 204
        val cb = MaxRewardEngine.pendingCallback
        // pendingCallback is cleared before onFailed runs, so a callback that the handler stores
        // during onFailed survives.
        if (cb != null) {
            MaxRewardEngine.pendingCallback = null
            cb.onFailed(isReqFrequentlyWatch)
        }
    }

    override fun onAdDisplayed(ad: MaxAd) {
        if (!MaxRewardEngine.isCurrent(token)) return
        // A shown ad is no longer ready, and shownAtMillis is the start of the watch duration that
        // onAdHidden computes.
        MaxRewardEngine.ready.set(false)
        AdInteractionTracker.startInteraction("reward")
        MaxRewardEngine.shownAtMillis = System.currentTimeMillis()
        MaxRewardEngine.LOG.logRaw(
            Log.INFO,
            "max reward displayed, network[${ad.networkName}]"
        )
        val showMap0 = com.bumptech.glide.e.k(ad) + ("ad_provider" to "max")
        EventReporter.reportEvent("AdShow",showMap0,showMap0+mapOf("event_code" to "AdShow"))
        MaxRewardEngine.pendingCallback?.onShown()
    }

    override fun onAdDisplayFailed(
        ad: MaxAd,
        error: MaxError,
    ) {
        if (!MaxRewardEngine.isCurrent(token)) return
        AdInteractionTracker.endInteraction("reward")
        MaxRewardEngine.loading = false
        MaxRewardEngine.ready.set(false)
        MaxRewardEngine.LOG.logRaw(
            Log.WARN,
            "max reward display fail, code[${error.code}], message[${error.message}]"
        )
        val failMap0 = com.bumptech.glide.e.k(ad)
        // fail_desc is cut to 200 characters, and a null message becomes empty.
        val failMap = failMap0 + mapOf(
            "fail_scene" to "show",
            "fail_code" to error.code.toString(),
            "fail_desc" to (error.message ?: "").take(200),
            "ad_provider" to "max",
        )
        EventReporter.reportEvent( "AdRewardFail",failMap, failMap + mapOf("event_code" to "AdRewardFail"))
        val cb = MaxRewardEngine.pendingCallback
        cb?.onFailed(error.code.toInt() == 204)
        MaxRewardEngine.pendingCallback = null
        // retryCount is not reset here, so display failures and load failures share the same limit
        // of 3 retries.
        MaxRewardEngine.scheduleRetry()
    }

    override fun onAdClicked(ad: MaxAd) {
        if (!MaxRewardEngine.isCurrent(token)) return
        MaxRewardEngine.LOG.logRaw(Log.INFO, "max reward clicked")
        AdInteractionTracker.startInteraction("reward")
        val clickMap0 = com.bumptech.glide.e.k(ad) + ("ad_provider" to "max")
        EventReporter.reportEvent("AdClck",clickMap0,clickMap0+mapOf("event_code" to "AdClck"))
    }

    override fun onAdHidden(ad: MaxAd) {
        // The interaction ends before the stale check, so a hide event from a replaced ad still
        // ends it.
        AdInteractionTracker.endInteraction("reward")
        if (!MaxRewardEngine.isCurrent(token)) return
        // The duration is 0 if onAdDisplayed never set shownAtMillis for this process.
        val durationMs = if (MaxRewardEngine.shownAtMillis > 0L) {
            System.currentTimeMillis() - MaxRewardEngine.shownAtMillis
        } else 0L
        MaxRewardEngine.LOG.logRaw(
            Log.INFO,
            "max reward hidden, duration=${durationMs}ms"
        )
        val hiddenMap0 = com.bumptech.glide.e.k(ad)
        val hiddenMap = hiddenMap0 + mapOf("watch_duration" to durationMs.toString(), "ad_provider" to "max")
        EventReporter.reportEvent( "AdPlay",hiddenMap, hiddenMap + mapOf("event_code" to "AdPlay"))
        MaxRewardEngine.pendingCallback?.onHidden()
        // Clearing the callback on hide ends the show flow, and later events for this ad reach no
        // callback.
        MaxRewardEngine.pendingCallback = null
    }

    override fun onUserRewarded(
        ad: MaxAd,
        reward: MaxReward,
    ) {
        if (!MaxRewardEngine.isCurrent(token)) return
        MaxRewardEngine.LOG.logRaw(
            Log.INFO,
            "max reward user rewarded, network[${ad.networkName}], reward[${reward.label}]"
        )
        val rewardedMap0 = com.bumptech.glide.e.k(ad)
        val rewardedMap = rewardedMap0 + mapOf("ad_provider" to "max")
        EventReporter.reportEvent( "AdRewardSuccess",rewardedMap, rewardedMap + mapOf("event_code" to "AdRewardSuccess"))
        AdjustReporter.doReport(ReportStage.ad_rewarded_completed, null)
        // Both reward hooks run on the same callback in this order; pendingCallback stays set
        // until onAdHidden.
        MaxRewardEngine.pendingCallback?.onRewardGranted()
        MaxRewardEngine.pendingCallback?.onRewardComplete()
    }
}
