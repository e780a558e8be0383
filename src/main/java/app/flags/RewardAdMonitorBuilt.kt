package app.flags

import com.brilano.sdk.core.api.AdError
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoLoadListener
import app.report.ObsaTorReporter
import app.background.BackgroundTask
import app.adreport.AdReportLogger
import app.reward.RewardAdController
import app.reward.RewardAdHelper

/**
 * Kind 23 (RewardAdHelper.configListener): the reward-video auto-load listener that reports load
 * success and failure. The other kinds stand in RewardAdMonitorRoles (out of the build).
 */
class RewardAdMonitor(
    @JvmField val type: Int,
) : ATRewardVideoAutoLoadListener {

    override fun onRewardVideoAutoLoadFail(placementId: kotlin.String?, adError: AdError?) {
        val logger = RewardAdHelper.LOG
        logger.log(3, "reward ad load fail, placement: " + placementId + ", reason, " + adError)
        // A missing code, or one that is blank after trimming, is reported as "unknown" so the
        // fail_code field is never empty.
        var errorCode = adError?.getCode()?.toString()?.trim() ?: ""
        if (errorCode.length == 0) {
            errorCode = "unknown"
        }
        val errorDesc = adError?.getDesc()?.trim() ?: ""
        val platformCode = adError?.getPlatformCode() ?: ""
        val platformMsg = adError?.getPlatformMSG() ?: ""
        val fullError = adError?.getFullErrorInfo() ?: ""
        logger.logFormattedArgs(
            5,
            "reward ad load fail, placement[{}], code[{}], desc[{}], platformCode[{}], platformMsg[{}], full[{}]",
            placementId, errorCode, errorDesc, platformCode, platformMsg, fullError
        )
        // Only failures for the current controller placement are reported and passed to the
        // pending loader. Other placements are only logged.
        if (placementId == RewardAdController.getPlacementId()) {
            val p0 = Pair("fail_scene", "load")
            val p1 = Pair("fail_code", errorCode)
            // Free-text fields are capped at 200 characters, and the full error at 500, to bound
            // the report size.
            val p2 = Pair("fail_desc", errorDesc.take(200))
            val p3 = Pair("platform_code", platformCode)
            val p4 = Pair("platform_msg", platformMsg.take(200))
            val p5 = Pair("placementId", placementId ?: "")
            val p6 = Pair("full_error", fullError.take(500))
            val p7 = Pair("ad_provider", "topon")
            val instruction = mapOf(p0, p1, p2, p3, p4, p5, p6, p7)
            // extraInfo is the same fields plus event_code, which repeats the event name.
            val extraInfo = instruction + mapOf(
                Pair("event_code", "AdPullFail"))
            ObsaTorReporter.reportEvent("AdPullFail", instruction, extraInfo)
            val autoLoader = RewardAdHelper.autoLoader
            if (autoLoader != null) {
                // Cleared before invoking, so each pending loader is called at most once, even if
                // the callback starts a new load that fails.
                RewardAdHelper.autoLoader = null
                autoLoader.invoke(adError, null)
                return
            }
        }
    }

    override fun onRewardVideoAutoLoaded(placementId: kotlin.String?) {
        val currentTimeMillis = java.lang.System.currentTimeMillis()
        val cachedTimestamp = RewardAdHelper.requestedAtMillis
        // With no cached start time the start counts as the current time, so cost is 0.
        val startTime = cachedTimestamp ?: currentTimeMillis
        val cost = currentTimeMillis - startTime
        RewardAdHelper.LOG.log(
            4, StringBuilder("reward ad loaded, cost=").append(cost).append("ms, placementId[").append(placementId)
                .append("]").toString()
        )
        // Set for every placement, while the reports below are sent only for the current one.
        RewardAdHelper.autoAdReady = true
        if (placementId == RewardAdController.getPlacementId()) {
            // A negative cost, for example after the clock moves backwards, is reported as 0. A
            // start of 1000 and an end of 1450 give dur "450".
            val p0 = Pair("dur", (if (cost < 0L) 0L else cost).toString())
            val p1 = Pair("placementId", placementId ?: "")
            AdReportLogger.reportSubEvent("reward_ad_load_success", mapOf(p0, p1))
            val p2 = Pair("placementId", placementId ?: "")
            val p3 = Pair("dur", (if (cost >= 0L) cost else 0L).toString())
            val p4 = Pair("ad_provider", "topon")
            val instruction = mapOf(p2, p3, p4)
            val extraInfo = instruction + mapOf(
                Pair("event_code", "AdPullSuccess"))
            ObsaTorReporter.reportEvent("AdPullSuccess", instruction, extraInfo)
            val handler = RewardAdHelper.mainHandler
            handler.post(BackgroundTask(18))
        }
    }
}
