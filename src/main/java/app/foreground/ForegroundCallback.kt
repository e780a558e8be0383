package app.foreground

import ads.interstitial2.InterstitialShowTask
import android.app.Activity

/** Actions on the activity the app comes back to, by kind. 18: the back-to-foreground interstitial. */
class ForegroundCallback(private val kind: Int) : (Activity) -> Unit {
    override fun invoke(activity: Activity) {
        when (kind) {
            18 -> InterstitialShowTask(activity, 0).run()
            else -> throw IllegalArgumentException("No foreground callback of kind $kind")
        }
    }
}
