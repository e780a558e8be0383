package com.obsator.page.recommend

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.paging.state.LoadStateError
import app.soltezo.AutoZoneHolder
import booster.GameInfoParser
import com.jalravia.network.json.Item
import com.obsator.R
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The recommend tab's first page: its list starts at the top of the tab, and the podium rows and the list rows show the icon, name and tag their views bind; a pull to refresh ends with the spinner stopped. */
@RunWith(RobolectricTestRunner::class)
class RecommendRowsShownTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    private fun item(id: String) =
        """{"game_id":"$id","game_name":"{}","game_tag":"{}","game_tool":"[]","game_icon":"","zone":"[{\"name\":\"hk\",\"display\":\"HK\"}]","terminal_list":"{}","weight":0}"""

    @Test
    fun podiumAndListRowsShowTheirBoundViews() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                exchange.requestBody.readAllBytes()
                val out = """{"code":0,"msg":"","items":[${listOf("a", "b", "c", "d").joinToString(",") { item(it) }}]}""".toByteArray()
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        val fragment = RecommendFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.gamesRecyclerView
        repeat(50) {
            if ((list.adapter?.itemCount ?: 0) >= 4) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        fragment.rootView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        fragment.rootView.layout(0, 0, 1080, 4000)

        assertEquals(0, (fragment.getRefreshLayout().parent as View).top)

        for (position in listOf(0, 3)) {
            val row = list.findViewHolderForAdapterPosition(position)!!.itemView
            assertTrue("row $position", row.findViewById<View>(R.id.icon).isShown
                && row.findViewById<View>(R.id.app_name).isShown && row.findViewById<View>(R.id.tag).isShown)
        }

        // A pull to refresh (the layout shows its spinner and calls the page): the spinner stops once the answer is in.
        fragment.getRefreshLayout().isRefreshing = true
        fragment.refreshData()
        repeat(50) {
            if (!fragment.getRefreshLayout().isRefreshing) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertFalse(fragment.getRefreshLayout().isRefreshing)
    }

    /** The next page's request fails: only the footer marks it (to retry); the rows already shown stay, with no full-page error. */
    @Test
    fun failedLoadMoreKeepsTheShownList() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val nextPage = !String(exchange.requestBody.readAllBytes()).contains("\"page_index\":1,") && exchange.requestURI.path == "/goml"
                val items = listOf("a", "b", "c", "d").joinToString(",") { item(it) }
                val out = (if (!nextPage) """{"code":0,"msg":"","items":[$items]}""" else """{"code":1,"msg":"busy","items":[]}""").toByteArray()
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        val fragment = RecommendFragment()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(50) {
            if ((fragment.gamesRecyclerView.adapter?.itemCount ?: 0) >= 4) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        RecommendFragment.loadMore(fragment)
        repeat(50) {
            if (fragment.adapterHolder.loadState.loadState is LoadStateError) return@repeat
            Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(fragment.adapterHolder.loadState.loadState is LoadStateError)
        assertEquals(View.VISIBLE, fragment.getRefreshLayout().visibility)
        assertFalse(fragment.errorView.visibility == View.VISIBLE)
    }

    /** A game that a page lists with no zones keeps the auto zone, and the page's parse goes on. */
    @Test
    fun gameWithNoZonesKeepsTheAutoZone() {
        val game = GameInfoParser.parseGameInfo(Item("a", "{}", "{}", "[]", "", "[]", "{}", 0))
        assertEquals(AutoZoneHolder.AUTO_ZONE.display, game.currentServer.display)
    }
}
