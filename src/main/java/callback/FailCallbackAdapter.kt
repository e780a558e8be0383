package callback

import app.reward.RewardAdHelper

/**
 * The MAX rewarded ad's failed(reqFrequently) slot in front of a (AdError?, ATAdInfo?) fail callback
 * (kind 9). MAX gives no TopOn error, so the callback gets none and reads RewardAdHelper.pendingStop
 * instead: true (MAX's no fill) makes it grant the reward at once.
 */
class FailCallbackAdapter(private val failCallback: (Any?, Any?) -> Any, private val kind: Int) : (Boolean) -> Any? {

    override fun invoke(reqFrequently: Boolean): Any? {
        RewardAdHelper.pendingStop = reqFrequently
        return failCallback(null, null)
    }
}
