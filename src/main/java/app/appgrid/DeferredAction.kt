package app.appgrid

import android.app.Activity
import com.applovin.mediation.ads.MaxInterstitialAd
import app.booster5.NodeProbeCallback

/**
 * One deferred step of the program per kind; each case names the caller that creates it.
 */
class DeferredAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // InterstitialShowTask: shows the loaded interstitial over the activity.
            6 -> (first as MaxInterstitialAd).showAd(second as Activity)
            // MultiHandler (the region ping's answer): the re-login timed out, the probe fails.
            12 -> (first as NodeProbeCallback).invoke(false, second as String, null)
            else -> throw IllegalStateException("DeferredAction kind $kind")
        }
    }
}
