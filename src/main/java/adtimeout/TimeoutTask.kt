package adtimeout

import app.menu.EventHandler
import com.obsator.page.motivate.MyBoostTimeActivity

/**
 * Run when the wait for a rewarded ad passes its deadline (RewardAdHelper.onTimeout, kind 6): the
 * wait ends as a failed load, through the screen's ad-fail callback (EventHandler kind 3), which
 * restores the Watch Ads button and offers a retry.
 */
class TimeoutTask(
    private val activity: MyBoostTimeActivity,
    private val timeoutMs: Long,
    private val kind: Int,
) : () -> Unit {

    override fun invoke() {
        activity.logger.logFormatted(5, "reward ad load timeout after {}ms", timeoutMs)
        EventHandler(activity, 3).invoke(null, null)
    }
}
