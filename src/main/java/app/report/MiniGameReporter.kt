/*
 * Keeps the live mini-game launch trackers and turns SDK error text into report fields.
 * startAttempt creates a tracker, trims the map by age and size, stores it under its launchId and
 * reports the start event. findAttempt looks trackers up again later, and LaunchAttempt uses
 * handler and buildErrorParams for its timeouts and result events. report forwards a tracker's
 * fields to ObsaTorReporter.
 */
package app.report

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.common.LazyFactory
import app.log.VerificationLogger
import app.monitor5.ObjectHolder
import java.util.concurrent.ConcurrentHashMap

object MiniGameReporter {
    internal val logger = VerificationLogger("MiniGameTechReport")

    /**
     * Keyed by launchId and read by findAttempt.
     */
    internal val attempts = ConcurrentHashMap<String, MiniGameTracker>()
    private val cache = ObjectHolder(androidx.compose.runtime.d1(24))
    internal val handler: Lazy<Handler> = LazyFactory.create { Handler(Looper.getMainLooper()) }

    /** The running WeChat mini-game launch (MiniGameEventHandler joins or blocks taps through it). */
    val launches = LaunchRegistry()
    /**
     * Matches case-insensitively "error code", "error_code", "errorcode", "code" or
     * "InternalError", then an optional ':', '=' or '(' and a signed integer, which is captured.
     */
    private val errorCodeRegex = Regex(
        "(?i)(?:error[ _]?code|code|InternalError)\\s*[:=(]?\\s*(-?\\d+)",
    )

    /** Sends one tracker's fields as the event its event_code names; a null value goes as "". */
    internal fun report(fields: Map<String, String?>) {
        // With no event_code field the event is sent as "SolteZoReport".
        ObsaTorReporter.reportEvent(fields["event_code"] ?: "SolteZoReport", emptyMap(), fields.mapValues { it.value.orEmpty() })
    }

    fun startAttempt(
        vendor: String,
        gameId: String,
        gameName: String = "",
        source: String = "in_app",
    ): MiniGameTracker {
        val launch = MiniGameTracker(vendor, gameId, gameName, source)
        val now = SystemClock.elapsedRealtime()
        // Drop attempts older than one hour, then evict the oldest one when the cache is full
        attempts.entries.removeAll { now - it.value.startTimeMs > 3_600_000 }
        // remove(key, value) removes the entry only if it still maps to the same tracker.
        if (attempts.size >= 512) attempts.entries.minByOrNull { it.value.startTimeMs }?.let { attempts.remove(it.key, it.value) }
        attempts[launch.launchId] = launch
        // Retry, restore and activity sources report "MiniGameAttemptStart"; every other source
        // reports "MiniGameClick".
        launch.report(
            if (source in setOf("sdk_retry", "module_retry", "shortcut_restore", "sud_activity")) "MiniGameAttemptStart" else "MiniGameClick",
            emptyMap(),
        )
        return launch
    }

    @JvmStatic
    fun classifyError(message: String?): String {
        val target = message.orEmpty()
        // A numeric code wins over the text checks. For example, "Plugin not loaded, code=12"
        // gives "12", not CLIENT_PLUGIN_NOT_LOADED.
        errorCodeRegex.find(target)?.groupValues?.get(1)?.let { return it }
        return when {
            target.contains("Plugin not loaded", true) -> "CLIENT_PLUGIN_NOT_LOADED"
            target.contains("Binder has died", true) -> "CLIENT_MODULE_SERVICE_DIED"
            target.contains("Module download failed", true) -> "CLIENT_MODULE_DOWNLOAD_FAILED"
            target.contains("api not initialized", true) -> "CLIENT_SDK_NOT_INITIALIZED"
            // Both phrases must appear.
            target.contains("32-bit device", true) && target.contains("64-bit devices are supported", true) -> "CLIENT_UNSUPPORTED_RUNTIME_32BIT"
            target.contains("Play Store", true) && target.contains("disabled", true) -> "CLIENT_MODULE_STORE_UNAVAILABLE"
            target.contains("canceled", true) -> "CLIENT_MODULE_CANCELED"
            else -> "CLIENT_SDK_ERROR_UNKNOWN"
        }
    }

    fun findAttempt(launchId: String?): MiniGameTracker? {
        // A null id gives null without a lookup.
        return launchId?.let(attempts::get)
    }

    internal fun buildErrorParams(
        code: String,
        errorMsg: String?,
        domain: String,
    ): Map<String, String> = buildMap {
        // For example, code "-1", domain "wechat_sdk" and message "InternalError: 42" give
        // error_domain "wechat_sdk", sdk_error_code "-1" and sub_error_code "42". A "CLIENT_" code
        // always gives domain "client" and no sdk_error_code.
        put("error_domain", if (code.startsWith("CLIENT_")) "client" else domain)
        if (domain == "wechat_sdk" && !code.startsWith("CLIENT_")) put("sdk_error_code", code)
        Regex("(?i)InternalError\\s*:\\s*(-?\\d+)").find(errorMsg.orEmpty())
            ?.let { put("sub_error_code", it.groupValues[1]) }
    }
}
