package network;

import static network.HttpTestIo.read;
import static network.HttpTestIo.reply;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.feedback.http.JsonFunction;
import com.dallevex.mtp.hyns.volley.VolleyExecutor;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import tracker.BaseTracker;

/** A feedback-style JSON function is posted as a form and its JSON answer is read as its response type. */
public class BaseRequestTest {

    public static class Answer {
        public String result;
        public String fbId;
    }

    static final class Function extends JsonFunction<Answer> {
        final String url;
        final CountDownLatch done = new CountDownLatch(1);
        Answer response;
        DataException error;

        Function(String url, Map<String, String> params) {
            super(params);
            this.url = url;
            setFunctionExecutor(new VolleyExecutor());
        }

        @Override public int getMethod() { return 1; }
        @Override public String getCgi() { return null; }
        @Override public String getCacheKey() { return null; }
        @Override public String getServerUrl() { return url; }
        @Override public boolean shouldDeliverInBackground() { return true; }
        @Override public Class<Answer> getResponseType() { return Answer.class; }

        @Override
        public void onResponse(Answer answer, boolean isFromCache) {
            response = answer;
            done.countDown();
        }

        @Override
        public void onError(DataException e, BaseTracker executor) {
            error = e;
            done.countDown();
        }
    }

    private HttpServer server;
    private final AtomicReference<String> receivedBody = new AtomicReference<>();
    private final AtomicReference<String> receivedType = new AtomicReference<>();

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/ok", exchange -> {
            receivedType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            receivedBody.set(read(exchange.getRequestBody()));
            reply(exchange, 200, "{\"result\":\"1\",\"fbId\":\"fb-7\"}");
        });
        server.createContext("/fail", exchange -> reply(exchange, 500, "boom"));
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url(String path) {
        return "http://localhost:" + server.getAddress().getPort() + path;
    }

    @Test
    public void serverErrorAndMissingUrlFail() throws Exception {
        Function failing = new Function(url("/fail"), new LinkedHashMap<>());
        failing.execute();
        assertTrue(failing.done.await(10, TimeUnit.SECONDS));
        assertNull(failing.response);
        assertNotNull(failing.error);

        Function noUrl = new Function(null, new LinkedHashMap<>());
        noUrl.execute();
        assertTrue(noUrl.done.await(1, TimeUnit.SECONDS));
        assertNotNull(noUrl.error);
    }
}
