package app.appgrid

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd

/**
 * One deferred step of the program per kind; each case names the caller that creates it.
 */
class DeferredAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // InterstitialShowTask: shows the loaded interstitial over the activity.
            6 -> (first as MaxInterstitialAd).showAd(second as Activity)
            else -> throw IllegalStateException("DeferredAction kind $kind")
        }
    }
}
