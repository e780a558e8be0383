package app.analytics

import java.lang.reflect.Type
import java.util.concurrent.atomic.AtomicInteger

/**
 * One client-channel request: the command (path) sent to the app's API host with its body, and
 * how its answer is read (responseType, the retcode field codeKey, cachePolicy 4 = network first).
 * config is the host config the caller names; a value that is no ChannelConfig falls back to the
 * app's registered one (ExpCallbacks.sharedCallback). ExpTask sends it.
 */
class AnalyticsEvent(
    val config: Any?,
    val baseUrl: String?,
    val headers: Map<String, String>?,
    val extHeaders: Map<String, *>?,
    val path: String?,
    val url: String?,
    val contentType: String?,
    val method: String?,
    val body: Any?,
    val endpointType: Any?,
    val responseType: Type?,
    val cachePolicy: Int?,
    val codeKey: String?,
    val signKey: String?,
    val signConfig: Any?,
    val seq: Int,
    val autoRetry: Boolean,
) {
    /** The command name (the cache and its logs call the path so). */
    val cmd: String? get() = path

    /** The type the response body is read as. */
    val type: Type? get() = responseType

    /** The url's scheme with its "://" ("https://"), or null when the url names none; the response cache keeps raw bodies of https requests. */
    val scope: String? get() = url?.let { u -> u.indexOf("://").takeIf { it > 0 }?.let { u.substring(0, it + 3) } }

    /** The host the request goes to, as the network-first cache names it in its keys. */
    val hostState: RequestHost get() = RequestHost(baseUrl ?: url)

    fun describe(): String = "cmd=$path, seq=$seq"

    companion object {
        /** Each request takes a fresh number from this shared counter. */
        @JvmField
        val sequence = AtomicInteger()
    }
}
