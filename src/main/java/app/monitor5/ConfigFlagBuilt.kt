package app.monitor5

import android.webkit.WebViewClient

import ads.bridge.HookedRequest
import ads.bridge.RequestHolder
import ads.bridge.ResultFilter

/**
 * One class stands in for many callback interfaces. The program builds kind 19 (WebClientFactory:
 * picks the WebView field typed WebViewClient) and 21 (AppStateTracker.sessionClock, which nothing
 * reads); the other roles are set aside in ConfigFlagRoles.
 * Kind 27 is the NS download manager's config (AppBootstrap.initNetService hands it to
 * DownloadManager2.init, which only checks it is set).
 */
class ConfigFlag(@JvmField val kind: Int) : ResultFilter {

    override fun matches(kg: RequestHolder): Boolean {
        // Uses equals, so only a field declared exactly as WebViewClient matches; a field typed as
        // a subclass is not skipped.
        return WebViewClient::class.java.equals((kg as HookedRequest).field.type)
    }

}
