package ads.interstitial2

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/**
 * The callbacks of one requested interstitial show, kept per ad unit until the ad is hidden or
 * fails to display (InterstitialAdListener2 runs them).
 */
class PendingShow(
    val onDisplayed: ((MaxAd) -> Unit)?,
    val onClicked: ((MaxAd) -> Unit)?,
    val onHidden: ((MaxAd) -> Unit)?,
    val onDisplayFailed: ((MaxError) -> Unit)?,
)
