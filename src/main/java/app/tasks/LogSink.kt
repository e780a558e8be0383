package app.tasks

import android.net.Uri
import android.webkit.WebView
import app.config2.StringCallback
import app.core.AppContext
import app.security.toSafeHash
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * The web pay channel's page engine: where its plugin config comes from (RainbowConfig
 * "webChannelPluginConfig", which this object also receives as a StringCallback) and its entries by
 * pay channel, the callback URL prefixes on which a pay page hands its result back
 * ("webChannelCallbackUrls"), the page rules of the remote router, and the page functions the app
 * calls (beforeBack, onPageLoaded). Its callers name it LogSink, RemoteRouterEngine (the half-screen
 * pay page) and EndpointType (its web client).
 */
object LogSink : StringCallback {
    /** An http(s) URL, an absolute file path or a bundled asset path; "" until configured. */
    @Volatile
    @JvmField
    var pluginConfig: String = ""

    @JvmField
    val callbackUrls: MutableSet<String> = CopyOnWriteArraySet()

    /** Receives a fresh "webChannelCallbackUrls" value: a comma-separated list added to callbackUrls. */
    @JvmField
    val callbackUrlsReceiver: StringCallback = object : StringCallback {
        override fun onValue(value: String) {
            if (value.isNotEmpty()) {
                callbackUrls.addAll(value.split(","))
            }
        }
    }

    /** The plugin config's entries, as last read; null when the config is JSON null. */
    @Volatile
    @JvmField
    var remoteConfigs: List<RemoteConfig>? = null

    /** Each pay channel's plugin config entry (the last entry naming the channel). */
    @JvmField
    val configMap: MutableMap<String, RemoteConfig> = ConcurrentHashMap()

    /**
     * Page rules keyed by calcSha256 of the page; isShow hides the half-screen page's mask. The
     * remote router config that fills them is not part of this version, so no page has a rule.
     */
    @JvmField
    val rules: MutableMap<String, RouteRule> = ConcurrentHashMap()

    /** A fresh "webChannelPluginConfig" value; "" (absent) keeps the current one. */
    override fun onValue(value: String) {
        if (value.isNotEmpty()) {
            pluginConfig = value
        }
    }

    /**
     * The plugin config's content: a URL is read from the network, falling back to the copy
     * saveConfig kept of it; an absolute path is a local file; anything else is a bundled asset.
     * Null when there is no config or it cannot be opened.
     */
    fun openConfigStream(location: String): InputStream? {
        if (location.isEmpty()) return null
        if (location.startsWith("http://") || location.startsWith("https://")) {
            return try {
                URL(location).openStream()
            } catch (e: IOException) {
                cacheFile(location).takeIf { it.isFile }?.let { FileInputStream(it) }
            }
        }
        val file = File(location)
        if (file.isAbsolute) {
            return if (file.isFile) FileInputStream(file) else null
        }
        return try {
            AppContext.getContext().assets.open(location)
        } catch (e: IOException) {
            null
        }
    }

    /** Keeps the content fetched from location for when the network cannot be reached. */
    fun saveConfig(location: String, content: String) {
        val file = cacheFile(location)
        file.parentFile?.mkdirs()
        file.writeText(content, Charsets.UTF_8)
    }

    private fun cacheFile(location: String): File =
        File(File(AppContext.getContext().filesDir, "web_channel_plugin"), location.toSafeHash())

    /**
     * Calls the page's function with the argument (none when null) and hands its JSON-encoded
     * result to callback on the main thread ("null" when the page has no such function).
     */
    fun callJs(webView: WebView, function: String, argument: String?, callback: (String?) -> Unit) {
        webView.evaluateJavascript("$function(${argument ?: ""})") { callback(it) }
    }

    /** The rule key of a page: SHA-256 of its host and path (query and fragment left out). */
    fun calcSha256(uri: Uri): String? {
        val host = uri.host ?: return null
        return (host + (uri.path ?: "")).toSafeHash()
    }
}

/** One page rule of the remote router. */
class RouteRule(@JvmField val isShow: Boolean)
