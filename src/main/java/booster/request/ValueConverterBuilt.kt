package booster.request

import android.app.Activity
import app.core.AppContext
import app.report.ObsaTorReporter
import app.reward.MaxRewardEngine
import app.reward.RewardAdController
import app.reward.RewardAdHelper
import app.reward.RewardRoute
import com.brilano.sdk.rewardvideo.api.ATRewardVideoAutoAd

/**
 * Single-argument function whose behaviour is selected by [switchingField].
 */
class ValueConverter(@JvmField val switchingField: Int) : (Any?) -> Any? {

    /**
     * Each branch casts obj to the one type it expects. Input of any other type throws
     * ClassCastException instead of returning a value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?): Any? {
        // The kinds that nothing builds are set aside in ValueConverterRoles.
        when (this.switchingField) {
            1 -> {
                val initialized = obj as Boolean
                val verificationLogger = RewardAdHelper.LOG
                // The queued request (RewardAdHelper.autoLoad) is answered: a later load may queue again.
                RewardAdHelper.autoRequestQueued = false
                RewardAdHelper.autoAdReady = false
                val weakReference = RewardAdHelper.activityRef
                val activity = if (weakReference != null) weakReference.get() as Activity? else null
                val flagState = RewardAdHelper.state
                // Loading goes ahead only when the state is active and not failed, and either a
                // click happened or the held activity is still alive.
                if (flagState.active && (flagState.loaded || flagState.clicked) && !flagState.failed &&
                    (flagState.clicked || activity != null && !activity.isFinishing && !activity.isDestroyed)
                ) {
                    val application = RewardAdHelper.application
                    if (application != null) {
                        if (!initialized) {
                            verificationLogger.logRaw(5, "skip reward load: TopOn initialization failed")
                            val loader = RewardAdHelper.autoLoader
                            if (loader != null) {
                                // The loader is cleared before it runs, so a failed initialization
                                // invokes it at most once.
                                RewardAdHelper.autoLoader = null
                                loader.invoke(null, null)
                            }
                        } else if (!RewardAdHelper.autoLoadActive) {
                            if (RewardAdHelper.currentRoute() == RewardRoute.EXP_MAX) {
                                MaxRewardEngine.initialize(application)
                            } else {
                                RewardAdHelper.requestedAtMillis = System.currentTimeMillis()
                                verificationLogger.logWithArgs(
                                    flagState.clicked,
                                    "start reward preload: startup={}, page={}",
                                    4,
                                    flagState.loaded
                                )
                                ObsaTorReporter.reportEvent(
                                    "AdPull",
                                    mapOf("ad_provider" to "topon"),
                                    mapOf("event_code" to "AdPull")
                                )
                                val placementId = RewardAdController.getPlacementId()
                                RewardAdHelper.autoPlacementId = placementId
                                RewardAdHelper.autoLoadActive = true
                                // The SDK is initialised only on the first load. Later loads only
                                // register the placement.
                                if (!RewardAdHelper.started) {
                                    RewardAdHelper.started = true
                                    ATRewardVideoAutoAd.init(
                                        application,
                                        arrayOf(placementId),
                                        RewardAdHelper.configListener,
                                        null
                                    )
                                } else {
                                    ATRewardVideoAutoAd.addPlacementId(placementId)
                                }
                            }
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val route = obj as RewardRoute
                val flagState2 = RewardAdHelper.state
                RewardAdHelper.routeUpdatePending = false
                if (route == RewardRoute.EXP_MAX) {
                    // While the state is failed, pausing is put off. pendingPause records whether
                    // auto-load was running at that moment.
                    if (flagState2.failed) {
                        RewardAdHelper.pendingPause = RewardAdHelper.autoLoadActive
                    } else {
                        RewardAdHelper.pauseAutoLoad()
                    }
                    MaxRewardEngine.initialize(RewardAdHelper.application ?: AppContext.get())
                } else {
                    val placementId2 = RewardAdController.getPlacementId()
                    // Restart auto loading when the placement changed while it was running
                    if (RewardAdHelper.autoLoadActive && RewardAdHelper.autoPlacementId != placementId2) {
                        if (flagState2.failed) {
                            RewardAdHelper.pendingPause = true
                        } else {
                            RewardAdHelper.pauseAutoLoad()
                            RewardAdHelper.autoLoad()
                        }
                    }
                }
                return Unit
            }
            else -> throw IllegalArgumentException("ValueConverter kind $switchingField")
        }
    }
}
