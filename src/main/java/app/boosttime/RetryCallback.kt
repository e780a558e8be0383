package app.boosttime

import com.obsator.page.motivate.MyBoostTimeActivity

/**
 * The retry button of the ad-load-fail dialog that MyBoostTimeActivity shows after a failed reward
 * ad (EventHandler kind 3 builds it with kind 5): starts the Watch Ads flow again, as the button does.
 */
class RetryCallback(val activity: MyBoostTimeActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.onWatchAdsClicked()
    }
}
