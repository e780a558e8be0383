package tracking

import ads.interstitial2.MaxInterstitialAdHelper

/**
 * An action over a list of ad unit ids per kind; each case names the caller that creates it.
 */
class AdUnitListAction(private val adUnitIds: List<String>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // MaxInterstitialAdHelper.preload: registers each ad unit and starts its first load.
            5 -> for (adUnitId in adUnitIds) {
                MaxInterstitialAdHelper.registeredAdUnitIds.add(adUnitId)
                MaxInterstitialAdHelper.loadAd(adUnitId)
            }
            else -> throw IllegalStateException("AdUnitListAction kind $kind")
        }
    }
}
