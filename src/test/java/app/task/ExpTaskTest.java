package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import app.analytics.AnalyticsEvent;
import app.analytics.ApiResponse;
import app.analytics.ExpCallbacks;
import app.util4.ObjectWrapper;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import android.os.Looper;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.jvm.functions.Function2;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A client-channel request goes to the host the setting names, with its headers as they are; only retcode 0
 * reaches onResponse, any other end reaches the failure listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpTaskTest {
    private HttpServer server;
    private final AtomicReference<String> headInfo = new AtomicReference<>();
    private final AtomicReference<Object> failure = new AtomicReference<>();

    private AtomicReference<String> serve(String answer) throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.set(exchange.getRequestURI().getPath() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            String head = exchange.getRequestHeaders().getFirst("Ual-Access-ProjectA");
            if (head != null) headInfo.set(new String(head.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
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

    private ApiResponse run(Object body, Map<String, String> headers) {
        AtomicReference<ApiResponse> got = new AtomicReference<>();
        AnalyticsEvent event = new AnalyticsEvent(null, null, headers, null, "pz_cmd", null, null, "POST", body, null,
                Rsp.class, 0, "retcode", null, null, AnalyticsEvent.sequence.incrementAndGet(), false);
        Function2<Object, Object, Object> failed = (code, message) -> { failure.set(code); return null; };
        new ExpTask(new ExpCallbacks(event, null, got::set, new ObjectWrapper(failed), null), event).run();
        return got.get();
    }

    @Test
    public void retcodeZeroIsDeliveredParsed() throws Exception {
        AtomicReference<String> seen = serve("{\"retcode\":0,\"name\":\"ok\"}");
        ApiResponse response = run(Map.of("k", "v"), null);
        assertEquals("/pz_cmd {\"k\":\"v\"}", seen.get());
        assertEquals("ok", ((Rsp) response.getBody()).name);
    }

    @Test
    public void nonZeroRetcodeIsNoSuccess() throws Exception {
        serve("{\"retcode\":7}");
        assertNull(run(null, null));
        assertEquals(7, failure.get());
    }

    /** A head info naming a country in Russian goes out whole, as UTF-8. */
    @Test
    public void nonAsciiHeaderValueIsSent() throws Exception {
        serve("{\"retcode\":0}");
        String head = "{\"deviceInfo\":{\"country\":\"Россия\"}}";
        assertNotNull(run(null, Map.of("Ual-Access-ProjectA", head)));
        assertEquals(head, headInfo.get());
    }

    /** An answer that is not the response type's JSON ends in the failure listener, not in an exception. */
    @Test
    public void unreadableAnswerReachesTheFailureListener() throws Exception {
        serve("not json");
        assertNull(run(null, null));
        assertEquals(1, failure.get());
    }

    /** A request run on a worker thread hands its answer to the main thread, where callers touch their views. */
    @Test
    public void callbacksRunOnTheMainThread() throws Exception {
        serve("{\"retcode\":0}");
        AtomicReference<Thread> answeredOn = new AtomicReference<>();
        AnalyticsEvent event = new AnalyticsEvent(null, null, null, null, "pz_cmd", null, null, "POST", null, null,
                Rsp.class, 0, "retcode", null, null, AnalyticsEvent.sequence.incrementAndGet(), false);
        Thread worker = new Thread(new ExpTask(new ExpCallbacks(event, null,
                response -> answeredOn.set(Thread.currentThread()), null, null), event));
        worker.start();
        worker.join();
        assertNull(answeredOn.get());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Looper.getMainLooper().getThread(), answeredOn.get());
    }
}
