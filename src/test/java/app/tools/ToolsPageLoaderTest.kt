package app.tools

import com.google.protobuf.nano.MessageNano
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GameProfileCard
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.GetToolListRsp
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.LotteryCard
import com.obsator.booster.pb.acommunity_game_boost_svr.acommunity_game_boost_svr.nano.ToolItem as ToolData
import com.obsator.compose.pages.tools.ToolsViewModel
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import result.Failure
import result.Loaded

/** The tools page's load: cards by type with their payload, skipped entries keep their index; a failed answer keeps refreshing. */
@RunWith(RobolectricTestRunner::class)
class ToolsPageLoaderTest {
    private var server: HttpServer? = null

    private fun serve(answer: GetToolListRsp) {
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
    }

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    private fun data(type: Int, id: String) = ToolData().apply { this.type = type; toolId = id; toolName = "n$id"; mainLink = "l$id" }

    @Test
    fun cardsFollowTheirTypeAndPayload() {
        serve(GetToolListRsp().apply {
            items = arrayOf(
                data(1, "p").apply { profileData = GameProfileCard() },
                data(9, "x"),
                data(2, "l").apply { lotteryData = LotteryCard() },
                data(3, "f"),
            )
        })
        val model = ToolsViewModel()
        runBlocking { ToolsPageLoader(model).load(model, RefreshReason.LOAD_ACTION) }
        val state = model.state.value
        assertEquals(Loaded.INSTANCE, state.pageState)
        assertEquals(listOf("p_0", "l_2"), state.items.map { (it as app.tools.ToolItem).id })
        assertTrue(state.items[0] is GameProfileItem && state.items[1] is LotteryItem)
        assertEquals(false, state.isRefreshing)
    }

    @Test
    fun failedAnswerIsAFailureAndKeepsRefreshing() {
        serve(GetToolListRsp().apply { code = 5 })
        val model = ToolsViewModel()
        model.state.value = ToolsPageUiState.copy(model.state.value, null, 3)
        runBlocking { ToolsPageLoader(model).load(model, RefreshReason.DO_REFRESH) }
        val state = model.state.value
        assertTrue(state.pageState is Failure)
        assertTrue(state.isRefreshing)
    }
}
