package tasks

import android.webkit.CookieManager
import app.asdk.net.HostManager
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The cookies through which the payment SDK's pay page (PayWebViewActivity) learns the client's
 * identity: set only on the SDK's own domains, and cleared before they are set again.
 */
object AccessPolicy {

    /**
     * The cookie names the pay page is given (app_client_id, android_client_id, app_lang,
     * app_client_version, app_cirsi, app_cirdi, from_channel_id).
     */
    val cookieKeys: List<String> = listOf(
        "app_client_id", "android_client_id", "app_lang", "app_client_version", "app_cirsi", "app_cirdi",
        "from_channel_id",
    )

    /**
     * The SDK's own domains: the last two labels of each of HostManager's hosts (init, business and
     * report, release and debug), compared with the page host's last two labels.
     */
    val cookieDomains: Set<String>
        get() = with(HostManager) {
            (releaseInitHosts + releaseBizHosts + releaseReportHosts + debugInitHosts + debugBizHosts + debugReportHosts)
                .map { registrableDomain(it) }
                .toSet()
        }

    /** The host's last two labels ("pay.primary.example" -> "primary.example"), the form the page check uses. */
    fun registrableDomain(host: String): String {
        val lastIndex = host.lastIndexOf(".", host.lastIndexOf(".") - 1)
        return if (lastIndex >= 0) host.substring(lastIndex + 1) else host
    }

    /** Expires each of [keys] on [url]'s domain, so no stale identity cookie is left. */
    fun clearCookies(url: String, keys: List<String>) {
        val host = url.toHttpUrlOrNull()?.host ?: return
        val domain = registrableDomain(host)
        val manager = CookieManager.getInstance()
        for (key in keys) {
            manager.setCookie(url, "$key=; domain=$domain; path=/; Max-Age=0")
        }
        manager.flush()
    }

    /** Stores one cookie header value for [url] in the web views' cookie store. */
    fun setCookie(url: String, cookie: String) {
        val manager = CookieManager.getInstance()
        manager.setCookie(url, cookie)
        manager.flush()
    }

    /** A cookie [name]=[value] for the whole of [domain] (path "/"). */
    fun buildCookie(name: String, value: String?, domain: String): PageCookie =
        PageCookie(Cookie.Builder().name(name).value(value.orEmpty()).domain(domain).path("/").build())
}

/** One identity cookie for the pay page. */
class PageCookie(val cookie: Cookie) {
    /**
     * The Set-Cookie form of the cookie; with [forObsoleteRfc2965] the domain gets the leading dot
     * that RFC 2965 clients expect.
     */
    fun toCookieString(forObsoleteRfc2965: Boolean): String {
        val text = cookie.toString()
        return if (forObsoleteRfc2965) text.replace("; domain=", "; domain=.") else text
    }
}
