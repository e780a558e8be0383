package com.tencent.minigame.wrapper.extendcommon.switcher

import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.tencent.minigame.wrapper.extendcommon.MiniGameBuilder
import com.tencent.minigame.wrapper.extendcommon.MiniGameGlobal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The mini-game feature switch as the host starts it (MiniGameGlobal.init, then init with its
 * environment): the server's answer is kept and served until its interval ends; a failed refresh
 * reports the kept value with the error.
 */
@RunWith(RobolectricTestRunner::class)
class MiniGameSwitchManagerTest {
    private val key = MiniGameSwitchKey.MINI_GAME_GLOBAL
    private val requests = CopyOnWriteArrayList<String>()
    private var status = 200
    private lateinit var server: HttpServer

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        server.createContext("/switch") { exchange ->
            requests.add(exchange.requestBody.readBytes().decodeToString())
            val body = """{"enabled":false,"min_request_interval_minutes":30}""".toByteArray()
            exchange.sendResponseHeaders(status, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("minigame.switch.url", "http://127.0.0.1:${server.address.port}/switch")

        val app = RuntimeEnvironment.getApplication()
        MiniGameGlobal.init(app, MiniGameBuilder(app, "host", "ilink", 0, "ad"))
        MiniGameSwitchManager.init(MiniGameSwitchEnv(true, { "core" }, { "extend" }, { HostAppVersion("2.0", 20L) }, { "1.1.3" }))
    }

    @After
    fun tearDown() {
        System.clearProperty("minigame.switch.url")
        server.stop(0)
    }

    private fun refreshWithCallback(force: Boolean): MiniGameSwitchResult {
        var result: MiniGameSwitchResult? = null
        MiniGameSwitchManager.refreshWithCallback(key, force = force) { result = it }
        val deadline = System.currentTimeMillis() + 10_000
        while (result == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result ?: throw AssertionError("no switch result")
    }

    @Test
    fun serverAnswerIsKeptAndServedUntilItsIntervalEnds() {
        assertTrue(MiniGameSwitchManager.isEnabled())

        val first = refreshWithCallback(force = false)
        assertFalse(first.isEnabled)
        assertNull(first.errorMsg)
        assertEquals(1, requests.size)
        assertTrue(requests[0], requests[0].contains("\"key\":\"mini_game_global\""))
        assertFalse(MiniGameSwitchManager.isEnabled())

        val second = refreshWithCallback(force = false)
        assertFalse(second.isEnabled)
        assertEquals("served from the kept answer", 1, requests.size)
    }

    @Test
    fun failedRefreshReportsTheKeptValueWithTheError() = runBlocking {
        assertFalse(MiniGameSwitchManager.refreshWithTimeout(key, 5000L, true).isEnabled)

        status = 500
        val failed = MiniGameSwitchManager.refreshWithTimeout(key, 5000L, true)
        assertEquals(2, requests.size)
        assertFalse("the kept value, not the key's default", failed.isEnabled)
        assertNotNull(failed.errorMsg)
    }
}
