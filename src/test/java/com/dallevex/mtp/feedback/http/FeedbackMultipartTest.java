package com.dallevex.mtp.feedback.http;

import static network.HttpTestIo.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.mtp.data.exception.DataException;
import com.dallevex.mtp.hyns.volley.VolleyExecutor;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tracker.BaseTracker;

/**
 * A multipart feedback function (the log upload) on a feedback executor: fields, then the file, under the boundary its
 * header names (an unquoted "===ms===" boundary, which OkHttp's MediaType.parse refuses).
 */
@RunWith(RobolectricTestRunner.class)
public class FeedbackMultipartTest {

    static final class Upload extends BoundaryFunction {
        final String url;
        final CountDownLatch done = new CountDownLatch(1);
        Object response;
        DataException error;

        Upload(String url, MultipartParams params) {
            super(params);
            this.url = url;
            setFunctionExecutor(new FeedbackExecutor(new VolleyExecutor(), false));
        }

        @Override public String getCacheKey() { return null; }
        @Override public String getUrl() { return url; }
        @Override public boolean shouldDeliverInBackground() { return true; }
        @Override public Class getResponseType() { return String.class; }

        @Override
        public void onResponse(Object o, boolean z) {
            response = o;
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
        server.createContext("/", exchange -> {
            receivedType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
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
    public void multipartUploadSendsFieldsThenTheFileUnderTheBoundaryItsHeaderNames() throws Exception {
        MultipartParams params = new MultipartParams();
        params.params = new HashMap();
        params.params.put("fbId", "7");
        params.files = new HashMap();
        params.addFile(new ByteArrayInputStream("log line".getBytes(StandardCharsets.UTF_8)), "a.log", "text/plain");
        Upload upload = new Upload(url(), params);
        upload.execute();

        assertTrue(upload.done.await(10, TimeUnit.SECONDS));
        assertNull(upload.error);
        String boundary = upload.BOUNDARY;
        assertEquals("--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"fbId\"\r\n"
                + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                + "7\r\n"
                + "--" + boundary + "\r\n"
                + "Content-Disposition: form-data; name=\"file\"; filename=\"a.log\"\r\n"
                + "Content-Type: text/plain\r\n\r\n"
                + "log line\r\n"
                + "--" + boundary + "--\r\n", receivedBody.get());
        assertEquals("{\"retCode\":0,\"msg\":\"ok\"}", upload.response);
        assertEquals("multipart/form-data; boundary=" + boundary, receivedType.get());
    }

}
