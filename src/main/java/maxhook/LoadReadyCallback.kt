package maxhook

import app.background.BackgroundTask
import app.reward.RewardAdHelper

/**
 * MaxRewardEngine.onReadyCallback while a screen waits for a MAX rewarded ad: a loaded ad posts the
 * ready check ([kind] is its BackgroundTask id, 18), as the TopOn load callback does.
 */
class LoadReadyCallback(private val kind: Int) : () -> Unit {

    override fun invoke() {
        RewardAdHelper.mainHandler.post(BackgroundTask(kind))
    }
}
