package app.adapter

import android.webkit.WebViewClient
import ads.bridge.HookedRequest
import ads.bridge.InvocationParams
import ads.bridge.PageRequest
import app.monitor5.ConfigFlag
import invocation.InvocationBuilder
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The field search the ad bridge runs to find the WebViewClient a view holds (WebClientFactory.search):
 * it steps only into the objects its page admits, no deeper than the given depth.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewClientSearchTest {

    class Provider(@JvmField val client: WebViewClient)
    class View(@JvmField val provider: Provider, @JvmField val label: String)

    private fun search(target: Any, depth: Int, types: List<String>): Any? {
        val builder = InvocationBuilder(3)
        builder.filter = ConfigFlag(19)
        builder.page = PageRequest(types)
        val params = builder.params as InvocationParams
        params.options = types
        params.extra = depth
        return (DispatchAdapter().dispatch(target, builder) as HookedRequest?)?.result
    }

    @Test
    fun findsTheClientWithinDepthAndAdmittedClassesOnly() {
        val client = WebViewClient()
        val view = View(Provider(client), "page")
        assertSame(client, search(view, 2, listOf(Provider::class.java.name)))
        // One level reaches the provider field only, not the client inside it.
        assertNull(search(view, 1, listOf(Provider::class.java.name)))
        // A page that admits no provider class never steps into it.
        assertNull(search(view, 2, listOf("org.chromium.")))
    }
}
