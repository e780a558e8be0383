// Stand-in: an ad SDK's ad load listener (the SDK is not served): told when an ad loaded or failed.
package ads.bridge

import com.google.android.gms.internal.ads.n10_2

interface AdEventListener {
    fun onAdLoaded(ad: n10_2)

    fun onAdFailed(ad: n10_2, message: String)
}
