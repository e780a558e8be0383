package adcallback

import ads.banner.AdProvider
import ads.banner.BannerRetryAd
import ads.banner.RetryPhase
import com.bumptech.glide.d_2

/**
 * The listener of a banner ad (MaxBannerAd.listener). Each callback hands on to [downstream];
 * built by BannerRetryAd with itself as [retryAd], a load failure also goes to its retry round and
 * a load ends the round.
 */
open class StateHolder(private val downstream: StateHolder?, private val retryAd: BannerRetryAd?) {
    open fun onLoaded(ad: AdProvider) {
        retryAd?.let {
            it.retryState.state = RetryPhase.FINISHED
        }
        downstream?.onLoaded(retryAd ?: ad)
    }

    /** refresh is true when an ad was already showing and only its refresh failed. */
    open fun onLoadFailed(ad: AdProvider, cause: d_2, refresh: Boolean) {
        if (retryAd != null && !refresh) {
            BannerRetryAd.onRetryFailed(retryAd, cause)
        }
        downstream?.onLoadFailed(retryAd ?: ad, cause, refresh)
    }

    open fun onShowFailed(ad: AdProvider, reason: d_2) {
        downstream?.onShowFailed(retryAd ?: ad, reason)
    }

    open fun onAdImpression(ad: AdProvider) {
        downstream?.onAdImpression(retryAd ?: ad)
    }

    open fun onAdDisplayed(ad: AdProvider) {
        downstream?.onAdDisplayed(retryAd ?: ad)
    }

    open fun onAdClicked(ad: AdProvider) {
        downstream?.onAdClicked(retryAd ?: ad)
    }

    open fun onAdCollapsed(ad: AdProvider) {
        downstream?.onAdCollapsed(retryAd ?: ad)
    }

    open fun onAdExpanded(ad: AdProvider) {
        downstream?.onAdExpanded(retryAd ?: ad)
    }

    open fun onAdHidden(ad: AdProvider) {
        downstream?.onAdHidden(retryAd ?: ad)
    }
}
