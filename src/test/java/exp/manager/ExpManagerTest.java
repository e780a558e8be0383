package exp.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The experiment config request fills each group's exp id and tells the info listeners. */
@RunWith(RobolectricTestRunner.class)
public class ExpManagerTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("obsator.api.host");
        if (server != null) server.stop(0);
    }

    @Test
    public void configResponseFillsGroupsAndNotifies() throws Exception {
        AtomicReference<String> path = new AtomicReference<>();
        byte[] answer = ("{\"exp_list\":[{\"group_id\":\"server.exp_pz_interstitial_switch\",\"exp_id\":\"off\"},"
                + "{\"group_id\":\"server.exp_pz_reward_max\",\"exp_id\":\"max\"}]}").getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server.getAddress().getPort());

        CountDownLatch told = new CountDownLatch(1);
        AtomicReference<List<String>> info = new AtomicReference<>();
        ExpManager.INSTANCE.getInfoListeners().add(list -> { info.set(list); told.countDown(); return Unit.INSTANCE; });
        // The start's own request (sent before this server was set) ends first, so that this one is sent.
        for (int i = 0; i < 1000 && ExpManager.INSTANCE.getRequesting(); i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        ExpManager.INSTANCE.requestExpConfig();

        // The answer reaches the listeners on the main thread.
        for (int i = 0; i < 500 && told.getCount() > 0; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, told.getCount());
        assertEquals("/get_user_exp_info_v2", path.get());
        assertEquals(List.of("off", "max"), info.get());
        assertEquals("off", ExpManager.INSTANCE.getExpGroups().get("server.exp_pz_interstitial_switch"));
        assertTrue(ExpManager.INSTANCE.getReady());
    }
}
