package com.obsator.page.booster

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.Uri
import android.os.Looper
import app.booster.task2.BoosterViewModel
import app.core.GamesSuccess
import app.state.InstallEventType
import com.obsator.booster.ServiceGameInfo
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.Collections
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The booster tab's game list: the installed packages are checked once when the tab opens (the
 * installed-list's first value is not taken for an install), and a newly installed game is added.
 */
@RunWith(RobolectricTestRunner::class)
class BoosterGameListTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    private fun install(name: String) = shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(
        PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name } })

    private fun item(pkg: String) =
        """{"game_id":"$pkg","game_name":"{}","game_tag":"{}","game_tool":"[]","game_icon":"","zone":"[{\"name\":\"hk\",\"display\":\"HK\"}]","terminal_list":"{\"android\":{\"package_name\":\"$pkg\",\"channel_package_name\":\"\",\"download_link\":\"\"}}","weight":0}"""

    private fun idle() = repeat(30) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun installedGamesCheckedOnceThenANewGameAdded() {
        install("com.g.one"); install("com.other")
        val checks = Collections.synchronizedList(ArrayList<String>())
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = String(exchange.requestBody.readAllBytes())
                if (exchange.requestURI.path == "/comv") checks += body
                val items = Regex("com\\.g\\.[a-z]+").findAll(body).map { item(it.value) }.joinToString(",")
                val out = """{"code":0,"msg":"","items":[$items]}""".toByteArray()
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        // As BoosterFragment does: its view model, then the first page.
        val viewModel = BoosterViewModel(RuntimeEnvironment.getApplication())
        viewModel.requestPage(InstallEventType.pageInit)
        idle()
        assertEquals(1, checks.size)

        install("com.g.two")
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.g.two")))
        idle()
        val games = ((viewModel.event.value as Pair<*, *>).second as GamesSuccess).data as List<*>
        assertEquals(listOf("com.g.one", "com.g.two"), games.map { (it as ServiceGameInfo).packageName })
    }
}
