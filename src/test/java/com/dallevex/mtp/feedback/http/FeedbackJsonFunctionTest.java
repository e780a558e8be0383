package com.dallevex.mtp.feedback.http;

import static network.HttpTestIo.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.data.exception.DataException;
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
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracker.BaseTracker;

/** A feedback JSON function: run on the shared feedback executor, its answer read as the type its subclass names. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackJsonFunctionTest {

    public static class Answer {
        public int retCode;
        public String msg;
    }

    /** Names its answer type only through the generic argument, as AddFeedBack does. */
    static final class Query extends FeedbackJsonFunction<Answer> {
        final String url;
        final CountDownLatch done = new CountDownLatch(1);
        Answer response;
        DataException error;

        Query(String url, Map<String, String> params) {
            super(params);
            this.url = url;
        }

        @Override public int getMethod() { return 1; }
        @Override public String getCacheKey() { return null; }
        @Override public String getServerUrl() { return url; }
        @Override public boolean shouldDeliverInBackground() { return true; }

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

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            receivedBody.set(read(exchange.getRequestBody()));
            byte[] bytes = "{\"retCode\":0,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/fb";
    }

    @Test
    public void jsonFunctionRunsOnTheSharedExecutorAndReadsTheTypeItsSubclassNames() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fbId", "7");
        Query query = new Query(url(), params);
        assertTrue(query.functionExecutor == FeedbackJsonFunction.EXECUTOR);
        query.execute();

        assertTrue(query.done.await(10, TimeUnit.SECONDS));
        assertNull(query.error);
        assertEquals(0, query.response.retCode);
        assertEquals("ok", query.response.msg);
        assertEquals("fbId=7", receivedBody.get());
    }

}
