package com.obsator.page.minigame

import android.os.Looper
import androidx.compose.material3.TextElement
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.AbstractComposeView
import androidx.fragment.app.FragmentActivity
import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHistoryRsp
import com.obsator.booster.pb.pz_config.nano.GetMiniGameHomeRsp
import com.obsator.booster.pb.pz_config.nano.MiniGameCard
import com.obsator.booster.pb.pz_config.nano.MiniGameHistoryItem
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The mini-games tab, opened, loads the played games and lists them under their category tab. */
@RunWith(RobolectricTestRunner::class)
class MiniGameTabListTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    @Test
    fun tabListsThePlayedGames() {
        val played = arrayOf(MiniGameHistoryItem().apply {
            game = MiniGameCard().apply { gameId = "g1"; gameName = "Block Puzzle"; categoryName = "Casual" }
        })
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readAllBytes()
                val answer: MessageNano = if (exchange.requestURI.path.contains("history")) {
                    GetMiniGameHistoryRsp().apply { history = played }
                } else {
                    GetMiniGameHomeRsp().apply { history = played }
                }
                val out = MessageNano.toByteArray(answer)
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = MiniGameFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView() as AbstractComposeView
        val texts = ArrayList<String>()
        fun collect(node: Any) {
            (node as? ComposeUiNode)?.modifier?.any { if (it is TextElement) texts += it.text; false }
            view.applier.childrenOf(node).forEach { collect(it) }
        }
        for (i in 0 until 50) {
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
            texts.clear()
            collect(view)
            if ("Block Puzzle" in texts) break
        }

        assertTrue(texts.toString(), "Casual" in texts && "Block Puzzle" in texts)
    }
}
