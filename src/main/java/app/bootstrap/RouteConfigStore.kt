/*
 * Validates and persists one route config string. A candidate must pass a source-specific size
 * limit and parse as a JSON object. It must then deserialize with Gson, as the schema format when
 * it has a schema key or as the legacy format when it has a v key. Only then is it cached in
 * memory and written to SharedPreferences.
 */
package app.bootstrap

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.regex.Pattern

class RouteConfigStore(context: Context) {
    private val gson = Gson()

    private val prefs = context.applicationContext
        .getSharedPreferences("bootstrap_route_config", Context.MODE_PRIVATE)

    @Volatile
    var cachedConfig: String? = prefs.getString("route_config", null)?.trim()?.takeIf {
        it.isNotEmpty()
    }

    init {
        // Re-validates the loaded value through storeConfig, which writes it back when it still
        // parses.
        cachedConfig?.let { storeConfig(it) }
    }

    fun acceptConfig(rawConfig: String, origin: BootstrapRouteOrigin): Boolean {
        val config = rawConfig.trim()
        // VARIOQUAB configs are limited to 500 UTF-16 chars and all other sources to 16384 UTF-8
        // bytes; for example, 6000 three-byte characters are 18000 bytes and rejected.
        val sizeAccepted = when (origin.source) {
            RouteSource.VARIOQUAB -> {
                config.length <= 500
            }

            else -> {
                config.toByteArray(Charsets.UTF_8).size <= 16384
            }
        }
        if (!sizeAccepted) {
            // The log names the source, plus its detail when present.
            val source = if (origin.detail.isBlank()) origin.source.name else "${origin.source.name}:${origin.detail}"
            RouteLog.w("Reject route config: exceeds source input limit, source=$source")
            return false
        }
        return storeConfig(config)
    }

    private fun storeConfig(rawConfig: String): Boolean {
        val root = runCatching { JsonParser.parseString(rawConfig.trim()) }.getOrElse {
            RouteLog.w("Reject route config: ${it.message}")
            return false
        }.allowJsonObject() ?: run {
            RouteLog.w("Reject route config: root is not an object")
            return false
        }

        // A return inside runCatching leaves storeConfig directly because runCatching is inline; a
        // Gson failure lands in onFailure and yields false.
        runCatching {
            // A parsed config of either format is cached and stored; anything else is rejected.
            if (root.has("schema")) {
                if (root.parseV2() != null) return cacheConfig(rawConfig.trim())
            } else if (root.has("v") && root.parseLegacy() != null) {
                return cacheConfig(rawConfig.trim())
            }
            RouteLog.w("Reject route config: unsupported format")
        }.onFailure {
            RouteLog.w("Reject route config: ${it.message}")
        }
        return false
    }

    private fun cacheConfig(config: String): Boolean {
        cachedConfig = config
        // cachedConfig is updated before the asynchronous apply(), so readers see the new value
        // immediately.
        prefs.edit().putString("route_config", config).apply()
        return true
    }

    private fun JsonElement.allowJsonObject(): JsonObject? {
        return if (isJsonObject) asJsonObject else null
    }

    private fun JsonObject.parseV2(): EndpointType? {
        return gson.fromJson(this, EndpointType::class.java)
    }

    private fun JsonObject.parseLegacy(): FlagSupplier? {
        return gson.fromJson(this, FlagSupplier::class.java)
    }

    companion object {
        private val IPV4_PATTERN = Pattern.compile("^\\d{1,3}(\\.\\d{1,3}){3}$")
    }
}
