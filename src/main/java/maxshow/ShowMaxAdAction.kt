package maxshow

import android.app.Activity
import com.applovin.mediation.ads.MaxRewardedAd

/**
 * One MAX show step of the program per kind; each case names the caller that creates it.
 */
class ShowMaxAdAction(private val kind: Int, private val ad: Any, private val activity: Activity) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // MyBoostTimeActivity.showRewardAd: shows the loaded rewarded ad over the activity.
            14 -> (ad as MaxRewardedAd).showAd(activity)
            else -> throw IllegalStateException("ShowMaxAdAction kind $kind")
        }
    }
}
