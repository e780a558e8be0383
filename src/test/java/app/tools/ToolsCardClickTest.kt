package app.tools

import android.os.Looper
import androidx.compose.foundation.ClickableElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameProfileCard
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ToolItem as ToolData
import com.obsator.page.settings.WebViewActivity
import com.obsator.page.tools.ToolsFragment
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The tools tab opens and composes once its view is in the fragment's view tree (its view model comes from
 * that tree's store owner); a tap on its game card (its Card's click) jumps to the card's link.
 */
@RunWith(RobolectricTestRunner::class)
class ToolsCardClickTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    @Test
    fun gameCardTapOpensItsLink() {
        val answer = GetToolListRsp().apply {
            items = arrayOf(ToolData().apply {
                type = 1; toolId = "t"; toolName = "Tag"; mainLink = "obsator://webAgent?url=https%3A%2F%2Fexample.org%2Fcard"
                profileData = GameProfileCard()
            })
        }
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readAllBytes()
                val out = MessageNano.toByteArray(answer)
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ToolsFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView() as AbstractComposeView
        val clicks = ArrayList<ClickableElement>()
        fun collect(node: Any) {
            (node as? ComposeUiNode)?.modifier?.any { if (it is ClickableElement) clicks += it; false }
            view.applier.childrenOf(node).forEach { collect(it) }
        }
        for (i in 0 until 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            collect(view)
            if (clicks.isNotEmpty()) break
        }

        clicks.first().click()

        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started?.component?.className)
        assertEquals("https://example.org/card", started?.getStringExtra("extra_url"))
    }
}
