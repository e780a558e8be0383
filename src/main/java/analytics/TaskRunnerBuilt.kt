package analytics

import app.boost2.BoostRewardRetryManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.obsator.page.accelerate.AccelerateResultActivity
import com.renrinex.android.asdk.core.ASDKManager
import app.device.AdvertisingIdProvider
import app.booster.diagnostics.BackgroundDisconnectIncident
import app.booster.diagnostics.DisconnectMonitor
import app.report.PublicParams
import app.toast.LoadingToast

/**
 * Each taskId selects one action in run(); the ids nothing builds stand in TaskRunnerRoles.
 */
class TaskRunner(@JvmField val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> refreshGaid()
            10 -> LoadingToast.dismiss()
            11 -> refreshPublicGaid()
            13 -> executeBackgroundCheck()
            14 -> scheduleNextBackgroundCheck()
            24 -> BoostRewardRetryManager.processQueueAsync()
            25 -> retryDueRewards()
            28 -> finishAccelerateLoadingFallback()
        }
    }

    private fun refreshGaid() {
        var gaid = "ads_null"
        try {
            // getAdvertisingIdInfo blocks and must not run on the main thread.
            val info = AdvertisingIdClient.getAdvertisingIdInfo(ASDKManager.app)
            val id = if (info != null) info.id else "ads_null"
            if (id != null) {
                gaid = id
            }
        } catch (e: Exception) {
            e.printStackTrace()
            gaid = "gaid_exception"
        }
        // A value is always reported: the id, "ads_null" when the info or its id is null, or
        // "gaid_exception" on failure.
        DeviceInfoReporter.putPublicParam(gaid, "gaid")
    }

    private fun refreshPublicGaid() {
        val gaid = AdvertisingIdProvider.getAdvertisingId()
        PublicParams.logger.log(4, "refreshGAID, $gaid")
        PublicParams.setPublicParam("gaid", gaid)
    }

    private fun executeBackgroundCheck() {
        val tracker = DisconnectMonitor.monitorState
        // The pending check is consumed before any work, so each scheduled check runs at most
        // once. With no pending reason this only clears the job.
        DisconnectMonitor.backgroundCheckTask = null
        val reason = DisconnectMonitor.pendingCheckReason ?: return
        DisconnectMonitor.pendingCheckReason = null
        val foreground = tracker.foreground
        val sdkState = DisconnectMonitor.currentRuntimeFacts()
        if (foreground) {
            // In the foreground, only the foreground check reason marks the tracker alive. Other
            // reasons do nothing.
            if (reason == "foreground_liveness_check") {
                tracker.onForegroundLivenessOk(System.currentTimeMillis())
            }
        } else {
            val now = System.currentTimeMillis()
            var incident: BackgroundDisconnectIncident? = null
            // An incident is raised only while monitoring and only when the SDK reports inactive.
            // It is then reported at once.
            if (tracker.isTrackingActive()) {
                val sdkActive = sdkState.sdkActive
                if (!sdkActive) {
                    tracker.addTimelineEvent(now, "liveness_failed", reason, "sdk_active=$sdkActive")
                    incident = tracker.buildIncident(
                        reason, "callback_missing", "SdkStateLost", "0", "", sdkState, now
                    )
                }
            }
            if (incident != null) {
                DisconnectMonitor.reportDisconnect(incident)
            }
        }
    }

    private fun scheduleNextBackgroundCheck() {
        val tracker = DisconnectMonitor.monitorState
        // Rescheduling only while tracking and in the background is what ends the chain of
        // background checks.
        if (tracker.isTrackingActive() && !tracker.foreground) {
            DisconnectMonitor.scheduleCheck("background_liveness_check", true)
        }
    }

    // Retries the current user's due rewards that are not already in flight.
    private fun retryDueRewards() {
        if (BoostRewardRetryManager.appContext != null && BoostRewardRetryManager.initialized) {
            val userId = BoostRewardRetryManager.currentUserId()
            val now = System.currentTimeMillis()
            // Due ids are gathered under the lock, but retries run outside it. A reward can
            // therefore enter flight between the snapshot and its retry.
            val dueIds = synchronized(BoostRewardRetryManager.lock) {
                BoostRewardRetryManager.loadPendingRewards()
                    .filter {
                        it.ownerId == userId && it.nextRetryAt <= now &&
                            !BoostRewardRetryManager.inFlightIds.contains(it.rewardId)
                    }
                    .map { it.rewardId }
            }
            for (rewardId in dueIds) {
                BoostRewardRetryManager.retryReward(rewardId)
            }
            // The next expiry is scheduled whether or not any reward was due.
            BoostRewardRetryManager.scheduleNextExpiry()
        }
    }

    private fun finishAccelerateLoadingFallback() {
        AccelerateResultActivity.LOG.log(
            5,
            "\u51c6\u5165loading\u515c\u5e95: \u51c6\u5165\u56de\u8c03\u4e22\u5931\uff0c\u8d85\u65f6\u5173\u95edloading"
        )
        com.bumptech.glide.f.p()
    }
}
