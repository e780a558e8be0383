/*
 * Collects ad info from the ad slot while the activity is at least started, then shows the banner
 * in the activity's banner container.
 */
package app.boosttime

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.slidingpanelayout.widget.c_2
import app.booster.task2.AdSlot
import com.obsator.page.motivate.MyBoostTimeActivity

class AdBannerCollector(private val activity: MyBoostTimeActivity, private  val adManager: AdSlot){
    suspend fun start(){
        activity.repeatOnLifecycle(Lifecycle.State.STARTED, block = {
            try {
                adManager.getAdInfo().collect(
                    c_2(10,adManager,activity)
                )
            }finally {
                // Sits in finally, so the banner is shown even when collection is cancelled on
                // stop or throws.
                adManager.showIn(container = activity.adBannerContent )
            }
        })
    }
}
