package app.host

import app.config2.RainbowConfig
import com.renrinex.android.asdk.core.ASDKManager
import org.json.JSONObject

/**
 * Callbacks told apart by kind. Kind 17: the answer of RainbowConfig's full config fetch (the
 * SDK's get_config, a key-to-value map): the values go into RainbowConfig.configCache and are
 * saved where RainbowConfig.restoreConfig reads them ("rainbow_config" / "config_key"); then the
 * waiting listeners are told, after a failure too (they get the config held so far).
 */
class HostState(private val kind: Int) : (Result<Any?>) -> Unit {

    override fun invoke(result: Result<Any?>) {
        when (kind) {
            17 -> {
                val config = result.getOrNull() as? Map<*, *>
                if (config == null) {
                    RainbowConfig.LOG.info("fetch config failed: " + result.exceptionOrNull()?.message)
                } else {
                    // A key without a value is left out (the cache holds no nulls).
                    val values = LinkedHashMap<String, String>()
                    for ((key, value) in config) {
                        if (key is String && value != null) values[key] = value.toString()
                    }
                    for ((key, value) in values) {
                        RainbowConfig.configCache[key] = value
                    }
                    ASDKManager.app.getSharedPreferences("rainbow_config", 0).edit()
                        .putString("config_key", JSONObject(values as Map<*, *>).toString()).apply()
                }
                RainbowConfig.notifyListeners()
            }
            else -> throw IllegalArgumentException("HostState kind $kind")
        }
    }
}
