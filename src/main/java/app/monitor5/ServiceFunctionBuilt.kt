package app.monitor5

import android.webkit.WebChromeClient
import ads.bridge.HookedRequest
import ads.bridge.RequestHolder
import ads.bridge.ResultFilter

/**
 * The program builds kind 19 (WebClientFactory: picks the WebView field typed WebChromeClient) and
 * 28 (SharedResources.executor, which nothing reads); the other roles are set aside in
 * ServiceFunctionRoles.
 */
class ServiceFunction(@JvmField val kind: Int) : ResultFilter {

    /**
     * Class equality matches only a field declared exactly as WebChromeClient, not a subclass. A
     * request that is not a HookedRequest throws ClassCastException.
     */
    override fun matches(request: RequestHolder): Boolean {
        return WebChromeClient::class.java == (request as HookedRequest).field.type
    }
}
