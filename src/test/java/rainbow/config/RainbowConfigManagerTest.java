package rainbow.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;

import app.access.AccessConfigProvider;
import com.google.protobuf.nano.MessageNano;
import com.obsator.booster.pb.pz_config.nano.PzConfigRsp;
import com.sun.net.httpserver.HttpServer;
import endpoint.ErrorReporter;
import java.net.InetSocketAddress;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import ud.ConfigValue;

/** The whole-config fetch at start: the answer's values reach the cache, the waiting listener and the stored copy; a failed fetch restores the stored copy. */
@RunWith(RobolectricTestRunner.class)
public class RainbowConfigManagerTest {
    private HttpServer server;

    @After
    public void stop() {
        System.clearProperty("obsator.api.host");
        if (server != null) server.stop(0);
    }

    /** Serves every request with the status and bytes; the path asked is kept. */
    private AtomicReference<String> serve(int status, byte[] answer) throws Exception {
        AtomicReference<String> path = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            path.set(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(status, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        ErrorReporter.setDefaultChannel(new AccessConfigProvider(RuntimeEnvironment.getApplication()));
        return path;
    }

    /** Fetches the whole config and waits for the listener's map. */
    private static AbstractMap fetch() throws Exception {
        AtomicReference<AbstractMap> told = new AtomicReference<>();
        // The start's own fetch ends first (its answer reaches the main thread), so that this one is sent.
        for (int i = 0; i < 200 && RainbowConfigManager.fetching; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        RainbowConfigManager.fetchAllConfig(map -> told.set(new HashMap<>(map)), "test");
        for (int i = 0; i < 200 && told.get() == null; i++) {
            Thread.sleep(25);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(told.get());
        return told.get();
    }

    @Test
    public void fetchAllConfigFillsCacheAndTellsListener() throws Exception {
        PzConfigRsp rsp = new PzConfigRsp();
        rsp.values = new HashMap<>();
        rsp.values.put("show_tool_tab", "1");
        AtomicReference<String> path = serve(200, MessageNano.toByteArray(rsp));
        Application app = RuntimeEnvironment.getApplication();

        AbstractMap told = fetch();
        assertEquals("/ac", path.get());
        assertEquals("1", told.get("show_tool_tab"));
        assertEquals("1", RainbowConfigManager.configCache.get("show_tool_tab"));
        assertTrue(app.getSharedPreferences("pz_rainbow_config", 0).getString("config_key", "").contains("show_tool_tab"));
    }

    /** A failed fetch falls back to the config stored by the last good one. */
    @Test
    public void storedConfigIsRestoredWhenTheFetchFails() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.getSharedPreferences("pz_rainbow_config", 0).edit()
                .putString("config_key", ConfigValue.gson().toJson(Collections.singletonMap("show_tool_tab", "1"))).commit();
        serve(500, new byte[0]);
        RainbowConfigManager.configCache.clear();

        assertEquals("1", fetch().get("show_tool_tab"));
    }
}
