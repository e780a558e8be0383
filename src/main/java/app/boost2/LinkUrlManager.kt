package app.boost2

import android.content.Context
import app.common2.Dispatcher
import app.push.MultiAdapter

/**
 * Opens links from banners, tools, dialogs and web pages: the app's page dispatcher
 * (app.common2.Dispatcher, "LinkUrlManagerLog") routes the app schemes and ignores the rest.
 */
object LinkUrlManager {
    @JvmStatic
    fun jumpToPage(context: Context, link: LinkUrl) {
        Dispatcher.jumpToPage(context, MultiAdapter(link.url))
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
