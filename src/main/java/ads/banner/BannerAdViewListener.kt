/*
 * Turns each MAX banner view callback into a task run through the owner's runOnMain with this
 * listener's view. Clicked, displayed, collapsed, expanded and hidden go to BannerAdEventTask with
 * types 2, 1, 3, 4 and 5; loaded, load-failed and display-failed go to p tasks.
 */
package ads.banner

import androidx.compose.runtime.p
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView

class BannerAdViewListener(
    val owner: MaxBannerAd,
    val adView: MaxAdView,
) : MaxAdViewAdListener {
    override fun onAdClicked(ad: MaxAd) {
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 2))
    }

    override fun onAdCollapsed(ad: MaxAd) {
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 3))
    }

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        owner.runOnMain(adView, p(23, owner, ad, error))
    }

    override fun onAdDisplayed(ad: MaxAd) {
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 1))
    }

    override fun onAdExpanded(ad: MaxAd) {
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 4))
    }

    override fun onAdHidden(ad: MaxAd) {
        // Type 5 has no branch of its own in BannerAdEventTask and is handled by its fallback.
        owner.runOnMain(adView, BannerAdEventTask(owner, ad, 5))
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        owner.runOnMain(adView, p(21, owner, error, adUnitId))
    }

    override fun onAdLoaded(ad: MaxAd) {
        owner.runOnMain(adView, p(22, owner, ad, adView))
    }
}
