package app.util5

import app.core.FailureResult
import app.core.GamesSuccess
import app.state.InstallEventType
import com.obsator.booster.ServiceGameInfo
import com.obsator.host.MainThread
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The recommend list pages: the first page swaps its lead games and drops repeats; load-more asks the next page. */
@RunWith(RobolectricTestRunner::class)
class RecommendRepositoryTest {
    private var server: HttpServer? = null
    private val bodies = mutableListOf<String>()

    private fun item(id: String) =
        """{"game_id":"$id","game_name":"{}","game_tag":"{}","game_tool":"[]","game_icon":"","zone":"[{\"name\":\"hk\",\"display\":\"HK\"}]","terminal_list":"{}","weight":0}"""

    private fun serve(answer: (String) -> String) {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = String(exchange.requestBody.readAllBytes())
                bodies += body
                val out = answer(body).toByteArray()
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

    private fun ids(result: Any) = ((result as GamesSuccess).data as List<*>).map { (it as ServiceGameInfo).gameId }

    @Test
    fun firstPageSwapsLeadAndDropsRepeatsThenLoadMoreAsksNextPage() {
        serve { body ->
            if ("\"page_index\":1" in body) """{"code":0,"msg":"","items":[${item("a")},${item("b")},${item("b")},${item("c")}]}"""
            else """{"code":0,"msg":"","items":[${item("d")}]}"""
        }
        val repository = RecommendRepository()
        assertEquals(listOf("b", "a", "c"), ids(MainThread.await { repository.fetchGames(InstallEventType.pageInit) }))
        assertEquals(listOf("d"), ids(MainThread.await { repository.fetchGames(InstallEventType.loadMore) }))
        val loadMore = bodies.filter { "\"page_index\"" in it }[1] // the start's own requests may come here too
        assertTrue(loadMore.contains("\"page_index\":2") && loadMore.contains("\"recommend\":1"))
        assertEquals(3, repository.index)
    }

    @Test
    fun failedPageKeepsTheIndex() {
        serve { """{"code":5,"msg":"busy","items":[]}""" }
        val repository = RecommendRepository()
        val result = MainThread.await { repository.fetchGames(InstallEventType.loadMore) }
        assertEquals(5, (result as FailureResult).code)
        assertEquals(1, repository.index)
    }
}
