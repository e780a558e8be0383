// Roles of ServiceFactory that nothing builds or calls, set aside unchanged (out of the build).
package ads.interstitial2

import a3.w
import android.content.Context
import android.util.Log
import com.seldenia.booster.HuHuSolteZo
import com.tencent.minigame.wrapper.extendcommon.language.MiniGameLanguageTag
import app.device.SettingsStore
import java.util.UUID
import app.analytics.Holder
import app.core.AppContext
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import app.util5.Counter
import x1.c0
import x1.k1_2
import x1.z0_2
import app.ui.compose.e1_2
import app.ui.compose.j1_2
import app.ui.compose.x0

/** Creates the value for one of several lazily initialized fields, chosen by [factoryIndex]. */
class ServiceFactoryRoles(val factoryIndex: Int) : () -> Any? {

    /**
     * Each call builds a fresh value for its index; for example, index 4 makes a new Holder and
     * index 25 a new random UUID every time. Every index outside 0–28 falls to the last branch.
     */
    override fun invoke(): Any? = when (factoryIndex) {
        // Index 0 builds a serializer for a map of string lists; indices 1 and 2 both build a
        // serializer for a string-to-float map.
        0 -> MapSerializer(String.serializer(), ListSerializer(String.serializer()))
        1 -> MapSerializer(String.serializer(), Float.serializer())
        2 -> MapSerializer(String.serializer(), Float.serializer())
        3 -> {
            // When the loaded config has enabled false, every registered ad unit is stopped;
            // otherwise this branch does nothing. In both cases it returns Unit.
            if (!InterstitialGate.loadConfig().enabled) {
                // The loop iterates a snapshot made by toList(), so changes to registeredAdUnitIds
                // during the loop do not change which ids are visited.
                MaxInterstitialAdHelper.registeredAdUnitIds.toList().forEach { adUnitId ->
                    MaxInterstitialAdHelper.cancelRetry(adUnitId)
                    MaxInterstitialAdHelper.cancelTimeout(adUnitId)
                    // The pending init-wait runnable must also be removed from mainHandler, or it
                    // would still run after being dropped from the map.
                    MaxInterstitialAdHelper.initWaitRunnables.remove(adUnitId)?.let {
                        MaxInterstitialAdHelper.mainHandler.removeCallbacks(it)
                    }
                    MaxInterstitialAdHelper.loadingAdUnitIds.remove(adUnitId)
                    MaxInterstitialAdHelper.readyAdUnitIds.remove(adUnitId)
                    MaxInterstitialAdHelper.loadStartTimes.remove(adUnitId)
                    MaxInterstitialAdHelper.retryTimes.remove(adUnitId)
                    val activeAd = MaxInterstitialAdHelper.ads[adUnitId]
                    // A unit whose ad is showing keeps its loadVersions entry, its pending show
                    // and its ad, and return@forEach moves on to the next id. The clears above
                    // have already run for that unit.
                    if (activeAd?.isShowing == true) return@forEach
                    // A missing entry counts as 0, so the first bump stores 1.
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
        4 -> Holder()
        5 -> AppContext.getContext().getSharedPreferences("pz_default_sp_name", Context.MODE_PRIVATE)
        // A missing or null entry gives an empty string, and a non-String value makes the cast
        // throw.
        6 -> SettingsStore.getAll()["boostAppId"] as String? ?: ""
        7 -> SettingsStore.getAll()["HostAppName"] as String? ?: ""
        8 -> SettingsStore.getAll()["SreAppId"] as String? ?: ""
        9 -> "adr&108100&" + "store"
        10 -> "sampleapp"
        11 -> HuHuSolteZo.j()
        12 -> HuHuSolteZo.t()
        13 -> HuHuSolteZo.w()
        14 -> Counter().apply { count = 1 }
        15 -> MiniGameLanguageTag.a()
        16 -> c0.a
        17 -> z0_2()
        18 -> k1_2(0)
        19 -> x2.p.e()
        20 -> true
        21 -> true
        22 -> k5.f(48)
        23 -> false
        24 -> x0.a
        25 -> UUID.randomUUID()
        26 -> e1_2()
        27 -> j1_2(null, null, null, 31)
        28 -> k5.f(0)
        else -> w.a
    }
}
