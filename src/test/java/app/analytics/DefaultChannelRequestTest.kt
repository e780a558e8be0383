package app.analytics

import app.bootstrap2.AppBootstrap
import app.state.InstallEventType
import app.util5.RecommendRepository
import com.obsator.host.MainThread
import com.sun.net.httpserver.HttpServer
import endpoint.ErrorReporter
import java.net.InetSocketAddress
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The default channel config that the start sets is the one the app's requests go out with (its headers name the business). */
@RunWith(RobolectricTestRunner::class)
class DefaultChannelRequestTest {
    private var server: HttpServer? = null

    @After
    fun stop() {
        System.clearProperty("obsator.api.host")
        server?.stop(0)
    }

    @Test
    fun recommendRequestCarriesTheStartsDefaultChannel() {
        var business: String? = null
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                business = exchange.requestHeaders.getFirst("Ual-Access-Businessid")
                val out = """{"code":0,"msg":"","items":[]}""".toByteArray()
                exchange.sendResponseHeaders(200, out.size.toLong())
                exchange.responseBody.write(out)
                exchange.close()
            }
            start()
        }
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server!!.address.port)
        // As ObsaTorApp.onCreate sets it (initClientChannel).
        ErrorReporter.defaultChannel = AppBootstrap.defaultConfig.value

        MainThread.await { RecommendRepository().fetchGames(InstallEventType.pageInit) }
        assertEquals("projecta", business)
    }
}
