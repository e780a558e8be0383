package app.dispatch3

import ads.AdLoadParams

/**
 * An ad request as a loader receives it. Kind 12 is the splash load (app.splash2.loadAd): the
 * params, the time the load was asked for, and no extra.
 */
class AdRequestBuilder(
    val params: AdLoadParams,
    val requestTimeMs: Long,
    val extra: Any?,
    val kind: Int,
)
