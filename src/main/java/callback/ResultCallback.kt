package callback

import app.adreport.MaxAdRevenueReporter
import ads.interstitial2.MaxInterstitialAdHelper
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A MAX revenue listener of the program per kind; each case names the caller that creates it.
 */
class ResultCallback(
    private val kind: Int,
    private val tracked: AtomicBoolean,
    private val adUnitId: String,
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd) {
        when (kind) {
            // MaxInterstitialAdHelper.loadAd: revenue of one interstitial load is reported once; a
            // report that fails leaves the flag clear, so onAdHidden may try again.
            1 -> if (tracked.get()) {
                MaxInterstitialAdHelper.logger.logRaw(3, "max interstitial revenue duplicated, ignored, adUnitId[$adUnitId]")
            } else if (MaxAdRevenueReporter.reportRevenue(ad)) {
                tracked.set(true)
            }
            else -> throw IllegalStateException("ResultCallback kind $kind")
        }
    }
}
