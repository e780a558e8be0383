package screenshot

import ads.banner.RetryPhase

/** The state of one BannerRetryAd's retry round under its strategy. */
class ImageRequest(@JvmField val strategy: Any) {
    @JvmField
    var state: RetryPhase = RetryPhase.NEW

    /** Retries started in this round; the next delay is strategy.delaysMs[retryIndex]. */
    @JvmField
    var retryIndex: Int = 0
}
