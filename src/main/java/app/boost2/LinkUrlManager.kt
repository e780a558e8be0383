package app.boost2

import android.content.Context
import android.net.Uri
import app.account.EndpointType
import app.auth2.LoginManager
import app.common2.Dispatcher
import app.core.PZActivityManager
import app.credentials.AppLauncher
import app.monitor5.DeviceIdProvider
import app.push.MultiAdapter
import com.obsator.LoginActivity

/**
 * Opens links from banners, tools, dialogs and web pages: the app's login link
 * (sampleapp://login?token=..&type=.., a sign-in page's return) signs in on the open login screen, a
 * web page opens in the browser (AppLauncher.openWebPage), and the page dispatcher
 * (app.common2.Dispatcher, "LinkUrlManagerLog") routes the app schemes and ignores the rest.
 */
object LinkUrlManager {
    @JvmStatic
    fun jumpToPage(context: Context, link: LinkUrl) {
        val uri = Uri.parse(link.url)
        when {
            uri.scheme in listOf("sampleapp", "altsample") && uri.host == "login" -> {
                // The link's type is a login type code (LoginManager.toLoginTypeCode); this version's methods come last.
                val type = EndpointType.values().lastOrNull { LoginManager.toLoginTypeCode(it) == uri.getQueryParameter("type") }
                val credential = DeviceIdProvider(uri.getQueryParameter("device_id").orEmpty(), uri.getQueryParameter("token").orEmpty(), "")
                val login = PZActivityManager.activityStack.filterIsInstance<LoginActivity>().lastOrNull()
                if (type != null) login?.loginWithCredential(type, credential, true, true)
            }
            uri.scheme == "http" || uri.scheme == "https" -> AppLauncher.openWebPage(link.url, context)
            else -> Dispatcher.jumpToPage(context, MultiAdapter(link.url))
        }
    }

    @JvmStatic
    fun open(context: Context, link: LinkUrl) = jumpToPage(context, link)

    @JvmStatic
    fun open(context: Context, url: String) = jumpToPage(context, LinkUrl(url))

    @JvmStatic
    fun openUrl(context: Context, url: String) = jumpToPage(context, LinkUrl(url))

    /** The link for [url]: null when it has no scheme (nothing to route it to). */
    fun resolve(url: String): LinkUrl? =
        if (android.net.Uri.parse(url).scheme.isNullOrEmpty()) null else LinkUrl(url)
}
