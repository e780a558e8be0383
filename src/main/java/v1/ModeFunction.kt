package v1

import ads.interstitial2.MaxInterstitialAdHelper

/**
 * One small callback of the program per mode; each case names the caller that creates it.
 */
class ModeFunction(private val mode: Int) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        when (mode) {
            // InterstitialShowTask: the back-to-foreground show's display failure (a MaxError).
            5 -> MaxInterstitialAdHelper.logger.logRaw(5, "interstitial on back to foreground display fail, error[$arg]")
            // InterstitialShowTask: displayed, clicked and hidden need nothing beyond what the
            // listener already reports.
            7 -> Unit
            else -> throw IllegalStateException("ModeFunction mode $mode")
        }
    }
}
