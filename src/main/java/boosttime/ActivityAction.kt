package boosttime

import android.content.Intent
import app.boost2.BoostRewardRetryManager
import com.obsator.page.motivate.BoostTimeDetailsActivity
import com.obsator.page.motivate.MyBoostTimeActivity
import java.util.UUID

/**
 * The boost-time screen's actions, selected by [kind]: 1 a rewarded ad started playing, 2 it played
 * to the end, 3 it was closed, 4 its reward was granted (the four show callbacks of
 * RewardAdListener / MaxRewardCallbacks), 6 the details link, 7 the awaited ad is ready.
 */
class ActivityAction(private val activity: MyBoostTimeActivity, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                activity.logger.logRaw(4, "reward ad shown, sessionId=${activity.sessionId}")
                // The ad covers the screen now: the Watch Ads button leaves its loading state.
                activity.setWatchAdsLoading(0L, false)
            }
            2 -> activity.logger.logRaw(4, "reward ad play end, sessionId=${activity.sessionId}")
            3 -> activity.logger.logFormatted(4, "reward ad closed, rewarded={}", activity.rewardPending)
            4 -> {
                // The grant is stored and sent under this show's session id; the retry manager's
                // listener (RewardCallback) refreshes the screen once the server confirms it.
                activity.rewardPending = true
                val rewardId = activity.sessionId ?: UUID.randomUUID().toString()
                activity.logger.logFormatted(4, "reward ad rewarded, enqueue rewardId={}", rewardId)
                BoostRewardRetryManager.enqueueReward(activity, rewardId)
            }
            6 -> activity.startActivity(Intent(activity, BoostTimeDetailsActivity::class.java))
            7 -> activity.showRewardAd()
            else -> throw IllegalArgumentException("ActivityAction kind $kind")
        }
    }
}
