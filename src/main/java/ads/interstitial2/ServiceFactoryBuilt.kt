package ads.interstitial2

import android.util.Log
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer

/** Creates the value for one of several lazily initialized fields, chosen by [factoryIndex]. */
class ServiceFactory(val factoryIndex: Int) : () -> Any? {

    /**
     * Indices 0–2 build the map serializers used by Config2.blocked_pages and
     * Targeting.regions/app_versions. Index 3 stops MAX interstitial loading when the remote config disables it.
     */
    override fun invoke(): Any? = when (factoryIndex) {
        0 -> MapSerializer(String.serializer(), ListSerializer(String.serializer()))
        1 -> MapSerializer(String.serializer(), Float.serializer())
        2 -> MapSerializer(String.serializer(), Float.serializer())
        3 -> {
            // This only runs when the remote config disables interstitials. Otherwise nothing is
            // touched and Unit is returned.
            if (!InterstitialGate.loadConfig().enabled) {
                // The loop runs over a copied list, so it is not tied to the live registered set
                // while ads are destroyed.
                MaxInterstitialAdHelper.registeredAdUnitIds.toList().forEach { adUnitId ->
                    MaxInterstitialAdHelper.cancelRetry(adUnitId)
                    MaxInterstitialAdHelper.cancelTimeout(adUnitId)
                    MaxInterstitialAdHelper.initWaitRunnables.remove(adUnitId)?.let {
                        MaxInterstitialAdHelper.mainHandler.removeCallbacks(it)
                    }
                    MaxInterstitialAdHelper.loadingAdUnitIds.remove(adUnitId)
                    MaxInterstitialAdHelper.readyAdUnitIds.remove(adUnitId)
                    MaxInterstitialAdHelper.loadStartTimes.remove(adUnitId)
                    MaxInterstitialAdHelper.retryTimes.remove(adUnitId)
                    // Timers and load state are cleared for every unit. An ad on screen keeps its
                    // version, pending show and instance.
                    val activeAd = MaxInterstitialAdHelper.ads[adUnitId]
                    if (activeAd?.isShowing == true) return@forEach
                    // A unit with no version yet counts as 0 and becomes 1.
                    MaxInterstitialAdHelper.loadVersions[adUnitId] =
                        (MaxInterstitialAdHelper.loadVersions[adUnitId] ?: 0) + 1
                    MaxInterstitialAdHelper.pendingShows.remove(adUnitId)
                    MaxInterstitialAdHelper.destroyAd(adUnitId)
                }
                MaxInterstitialAdHelper.logger.logRaw(
                    Log.INFO,
                    "max interstitial loading stopped: remote disabled",
                )
            }
            Unit
        }
        // Indices 4 to 28 and the default (w.a) are set aside in ServiceFactoryRoles: nothing builds them.
        else -> Unit
    }
}
