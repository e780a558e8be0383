/*
 * Handles a fetched config map in one of two ways chosen by kind. Kind 0 hands the map to
 * ASDKManager.onConfigFetched. Any other kind only logs sizes and leaves the map untouched: the
 * map's entry count, RainbowConfig.configCache and RainbowConfig.fetchedConfig.
 */
package app.dispatch3

import app.config2.ConfigListener
import app.config2.RainbowConfig
import com.renrinex.android.asdk.core.ASDKManager
import java.util.AbstractMap

/**
 * Config listener that either forwards the fetched config or logs the cache sizes, chosen by [kind].
 */
class ConfigFetchCallback(val kind: Int) : ConfigListener {
    override fun onResult(result: AbstractMap<String, String?>) {
        when (kind) {
            0 -> ASDKManager.onConfigFetched(result)
            else -> {
                // Both log lines read the two RainbowConfig caches when the result arrives, so the
                // counts are whatever they hold at that moment.
                RainbowConfig.LOG.info(
                    "init fetch done" + "," +
                        "size:" + result.size + "," +
                        " cache:" + RainbowConfig.configCache.size + "," +
                        " sp cache:" + RainbowConfig.fetchedConfig.size
                )
                RainbowConfig.LOG.info(
                    "record config: " + RainbowConfig.configCache.size + ", " +
                        RainbowConfig.fetchedConfig.size
                )
            }
        }
    }
}
