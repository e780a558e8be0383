/*
 * Forwards the MAX banner's request-started and revenue-paid callbacks to the owning MaxBannerAd,
 * which runs each as a task through runOnMain with the banner's view; revenue uses event type 0.
 */
package ads.banner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.applovin.mediation.ads.MaxAdView
import app.appgrid.AdUnitTask

class AdRequestRevenueListener(
    val owner: MaxBannerAd,
    val adView: MaxAdView,
) : MaxAdRequestListener, MaxAdRevenueListener {
    override fun onAdRequestStarted(requestedAdUnitId: String) {
        owner.runOnMain(adView, AdUnitTask(1, owner, requestedAdUnitId))
    }

    override fun onAdRevenuePaid(ad: MaxAd) {
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 0))
    }
}
