package com.tencent.minigame.wrapper.extendcommon.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The failed mini-game report cache: expired entries drop, the rest go out as one batch, kept until it succeeds. */
@RunWith(RobolectricTestRunner.class)
public class FailedReportCacheManagerTest {
    private static final int LOG_ID = 37836;
    private static final String KEY = "failed_report_" + LOG_ID;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs =
            context.getSharedPreferences("minigame_failed_report_cache", Context.MODE_PRIVATE);
    private HttpServer server;

    @After
    public void tearDown() {
        System.clearProperty("minigame.report.url");
        if (server != null) {
            server.stop(0);
        }
    }

    private static JSONObject entry(long timestamp, String... ids) throws Exception {
        JSONArray list = new JSONArray();
        for (String id : ids) {
            list.put(new JSONObject().put("id", id));
        }
        return new JSONObject().put("timestamp", timestamp)
                .put("data", new JSONObject().put("report_list", list));
    }

    private void seedCache() throws Exception {
        long now = System.currentTimeMillis();
        JSONArray cached = new JSONArray()
                .put(entry(now - 8 * DAY, "expired"))
                .put(entry(now - DAY, "a", "b"))
                .put(entry(now, "c"));
        prefs.edit().putString(KEY, cached.toString()).commit();
    }

    @Test
    public void failedRetryKeepsTheUnexpiredEntries() throws Exception {
        seedCache();
        // No report server is set, so the batch send fails.
        FailedReportCacheManager.INSTANCE.flushPendingReports(context, LOG_ID);

        JSONArray kept = new JSONArray(prefs.getString(KEY, "[]"));
        assertEquals(2, kept.length());
        assertEquals("a", kept.getJSONObject(0).getJSONObject("data").getJSONArray("report_list")
                .getJSONObject(0).getString("id"));
        assertEquals("c", kept.getJSONObject(1).getJSONObject("data").getJSONArray("report_list")
                .getJSONObject(0).getString("id"));
    }

    @Test
    public void successfulRetrySendsOneMergedBatchAndClearsTheCache() throws Exception {
        List<String> bodies = new ArrayList<>();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/report", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                bodies.add(out.toString(StandardCharsets.UTF_8.name()));
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("minigame.report.url",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/report");
        seedCache();

        FailedReportCacheManager.INSTANCE.flushPendingReports(context, LOG_ID);

        assertEquals(1, bodies.size());
        JSONArray sent = new JSONObject(bodies.get(0)).getJSONArray("report_list");
        assertEquals(3, sent.length());
        assertEquals("a", sent.getJSONObject(0).getString("id"));
        assertEquals("b", sent.getJSONObject(1).getString("id"));
        assertEquals("c", sent.getJSONObject(2).getString("id"));
        assertFalse(prefs.contains(KEY));
    }
}
