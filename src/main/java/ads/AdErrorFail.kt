package ads

import com.bumptech.glide.d_2

/**
 * An ad failure the ad network reported, with its own code and message (the fixed failures are the
 * AdSlotType constants).
 */
class AdErrorFail(adCode: String, adMsg: String) : d_2(11) {
    @JvmField
    val code: String = adCode

    @JvmField
    val message: String = adMsg
}
