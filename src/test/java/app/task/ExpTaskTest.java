package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.analytics.AnalyticsEvent;
import app.analytics.ApiResponse;
import app.analytics.ExpCallbacks;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;

/** A client-channel request goes to the host the setting names; only retcode 0 reaches onResponse. */
public class ExpTaskTest {
    private HttpServer server;

    private AtomicReference<String> serve(String answer) throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty("obsator.api.host", "http://127.0.0.1:" + server.getAddress().getPort());
        return seen;
    }

    @After
    public void stop() {
        System.clearProperty("obsator.api.host");
        if (server != null) server.stop(0);
    }

    public static class Rsp { public int retcode; public String name; }

    private ApiResponse run(Object body) {
        AtomicReference<ApiResponse> got = new AtomicReference<>();
        AnalyticsEvent event = new AnalyticsEvent(null, null, null, null, "pz_cmd", null, null, "POST", body, null,
                Rsp.class, 0, "retcode", null, null, AnalyticsEvent.sequence.incrementAndGet(), false);
        new ExpTask(new ExpCallbacks(event, null, got::set, null, null), event).run();
        return got.get();
    }

    @Test
    public void retcodeZeroIsDeliveredParsed() throws Exception {
        AtomicReference<String> seen = serve("{\"retcode\":0,\"name\":\"ok\"}");
        ApiResponse response = run(Map.of("k", "v"));
        assertEquals("/pz_cmd {\"k\":\"v\"}", seen.get());
        assertEquals("ok", ((Rsp) response.getBody()).name);
    }

    @Test
    public void nonZeroRetcodeIsNoSuccess() throws Exception {
        serve("{\"retcode\":7}");
        assertNull(run(null));
    }
}
