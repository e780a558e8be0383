package app.appgrid

import ads.banner.MaxBannerAd
import android.os.SystemClock
import app.adreport.MaxAdReporter

/**
 * One step of the program for an ad unit per kind; each case names the caller that creates it.
 */
class AdUnitTask(private val kind: Int, private val owner: Any, private val adUnitId: String) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // AdRequestRevenueListener.onAdRequestStarted: a banner request (first load or
            // refresh) started; the load cost is measured from here.
            1 -> {
                val banner = owner as MaxBannerAd
                banner.loadStartMillis = SystemClock.elapsedRealtime()
                banner.logger.logRaw(3, "banner request started, adUnitId[$adUnitId], scene[${banner.scene}]")
                MaxAdReporter.reportEvent("BannerLoading", banner.params)
            }
            else -> throw IllegalStateException("AdUnitTask kind $kind")
        }
    }
}
