package com.obsator.page.search

import android.os.Looper
import android.view.inputmethod.EditorInfo
import com.obsator.booster.ServiceGameInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A search typed and sent from the keyboard: the server's games fill the list; a search with no game shows the empty view. */
@RunWith(RobolectricTestRunner::class)
class SearchResultsTest {
    private var server: HttpServer? = null

    @After
    fun tearDown() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    @Test
    fun foundGamesFillTheListAndNoGameShowsTheEmptyView() {
        val game = """{"game_id":"7","game_name":"{}","game_tag":"{}","game_tool":"[]","game_icon":"","zone":"[{\"name\":\"hk\",\"display\":\"HK\"}]","terminal_list":"{}","weight":0}"""
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val items = if ("moba" in String(exchange.requestBody.readAllBytes())) game else ""
                val out = """{"code":0,"msg":"","items":[$items]}""".toByteArray()
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.use { it.write(out) }
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()

        search("moba", search) { search.resultAdapter.items.isNotEmpty() }
        assertEquals("7", (search.resultAdapter.items.single() as ServiceGameInfo).gameId)

        search("nothing", search) { search.emptyView.isShown }
        assertTrue(search.resultAdapter.items.isEmpty())
    }

    private fun search(text: String, activity: SearchActivity, done: () -> Boolean) {
        activity.searchInput.setText(text)
        activity.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(text, done())
    }
}
