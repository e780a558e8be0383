/*
 * Chooses between a provider banner ad and the flow-driven fallback banner. A shown ad swaps in
 * the logo and ends the call; otherwise the function suspends, collecting the banner flow.
 */
package app.booster.task2

import android.view.View
import android.widget.FrameLayout
import kotlinx.coroutines.flow.Flow
import com.obsator.page.booster.BoosterFragment
import com.obsator.page.view.BannerView
import ads.banner.AdProvider

suspend fun bannerDisplayCoroutine(
	bannerConfigSet: Boolean,
	bannerAdManager: AdProvider?,
	bannerAreaContainer: FrameLayout?,
	fragment: BoosterFragment,
	bannerContentView: BannerView,
	logoPlaceholder: FrameLayout,
	bannerFlow: Flow<List<*>>
) {
	if (bannerConfigSet && bannerAdManager != null) {
		val adShown = bannerAdManager.showAd(bannerAreaContainer!!, fragment.window)
		if (adShown) {
			bannerAreaContainer.removeView(bannerContentView)
			logoPlaceholder.visibility = View.VISIBLE
			return
		}
	}
	// Reached when no ad was shown, including when no ad is configured; a non-null provider still
	// needs a non-null container here.
	bannerAdManager?.showIn(bannerAreaContainer!!)
	
	bannerFlow.collect(
		BannerCollector(
			fragment,
			bannerContentView,
			bannerAreaContainer,
			logoPlaceholder,
			4
		)
	)
}
