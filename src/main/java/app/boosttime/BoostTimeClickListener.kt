/*
 * One listener class whose action code picks the behaviour: 1 toggles the bubble tips container, 0
 * reports a VIP entry click and opens the VIP page for the reward ad page target, and any other
 * code reports a watch-ads click event and then starts the activity's watch-ads flow.
 */
package app.boosttime

import android.view.View
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import app.vip.LaunchTarget
import app.vip.VipEntryRouter
import app.vip.VipReportHelper
import com.obsator.page.motivate.MyBoostTimeActivity

class BoostTimeClickListener(val activity: MyBoostTimeActivity, val action: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            1 -> {
               // Only VISIBLE counts as shown; INVISIBLE or GONE both switch to VISIBLE.
               if(activity.bubbleTipsContainer.visibility == View.VISIBLE){
                   activity.bubbleTipsContainer.visibility = View.GONE
               }else{
                   activity.bubbleTipsContainer.visibility = View.VISIBLE
               }
            }
            0 -> {
                VipReportHelper.reportEntryClick(LaunchTarget.REWARD_AD_PAGE)
                VipEntryRouter.openVipWhenReady(activity, LaunchTarget.REWARD_AD_PAGE)
            }
            else -> {
                ObsaTorReporter.report(
                    "dt_clck/get_the_reward/watch_ads",
                    com.bumptech.glide.f.A(
                        "get_the_reward",
                        DialogTags.watch_ads,
                        EventAction.click,
                        BannerSource.get_the_reward,
                        "watch_ads"
                    )
                )
                activity.onWatchAdsClicked()
            }
        }
    }

}
