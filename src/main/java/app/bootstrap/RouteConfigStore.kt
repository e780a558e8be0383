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

    /**
     * Volatile so other threads see the value loaded from prefs. A blank stored string becomes
     * null.
     */
    @Volatile
    var cachedConfig: String? = prefs.getString("route_config", null)?.trim()?.takeIf {
        it.isNotEmpty()
    }

    init {
        // A stored config goes through the same parsing checks as a newly accepted one.
        cachedConfig?.let { storeConfig(it) }
    }

    fun acceptConfig(rawConfig: String, origin: BootstrapRouteOrigin) {
        val config = rawConfig.trim()
        // VARIOQUAB input is limited to 500 UTF-16 chars. Other sources are limited to 16384 UTF-8
        // bytes, the same cap as the fetcher's body limit.
        val sizeAccepted = when (origin.source) {
            RouteSource.VARIOQUAB -> {
                config.length <= 500
            }

            else -> {
                config.toByteArray(Charsets.UTF_8).size <= 16384
            }
        }
        if (!sizeAccepted) {
            // Detail is appended only when not blank, e.g. "BOOTSTRAP:host".
            val source = if (origin.detail.isBlank()) origin.source.name else "${origin.source.name}:${origin.detail}"
            RouteLog.w("Reject route config: exceeds source input limit, source=$source")
            return
        }
        storeConfig(config)
    }

    private fun storeConfig(rawConfig: String) {
        // A throwing parse and a root that is not a JSON object are both logged and dropped.
        val root = runCatching { JsonParser.parseString(rawConfig.trim()) }.getOrElse {
            RouteLog.w("Reject route config: ${it.message}")
            return
        }.allowJsonObject() ?: run {
            RouteLog.w("Reject route config: root is not an object")
            return
        }

        runCatching {
            // Any parsed config of either format ends in a rejection.
            if (root.has("schema")) {
                if (root.parseV2() != null) throw ClassCastException()
            } else if (root.has("v") && root.parseLegacy() != null) {
                throw ClassCastException()
            }
            RouteLog.w("Reject route config: unsupported format")
        }.onFailure {
            RouteLog.w("Reject route config: ${it.message}")
        }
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
