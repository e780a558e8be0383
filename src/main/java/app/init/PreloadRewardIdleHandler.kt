/*
 * Preloads a reward ad once, when the main message queue first goes idle. The handler refreshes
 * the ad configuration, then stops if reward ads are disabled or no Application is reachable.
 * Otherwise it stores the Application and marks the state before auto-loading.
 */
package app.init

import android.app.Application
import android.content.Context
import android.os.MessageQueue
import app.reward.RewardAdHelper

class PreloadRewardIdleHandler(
    private val context: Context
) : MessageQueue.IdleHandler {

    override fun queueIdle(): Boolean {
        this.context.let { context2 ->
            RewardAdHelper.refreshConfig()
            if (!RewardAdHelper.enabled) {
                return@let
            }

            val application = context2.applicationContext as? Application
            if (application == null) {
                RewardAdHelper.LOG.logRaw(
                    5,
                    "skip reward preload: application context is unavailable"
                )
                return@let
            }

            // The Application is assigned before autoLoad runs.
            RewardAdHelper.application = application
            RewardAdHelper.state.loaded = true
            RewardAdHelper.autoLoad()
        }
        // Returning false removes this handler from the queue, so the preload runs at most once
        // per registration.
        return false
    }
}
