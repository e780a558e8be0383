package fn;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The diagnostics SDK's helpers: JSON through Gson, the clock in seconds corrected by the server's
 * time, the request sequence, network checks and the signed JSON post to the log-config server.
 */
public final class JsonUtils {
    public static volatile String channel = "";
    public static final AtomicInteger seq = new AtomicInteger(0);

    private static final Gson gson = new Gson();
    private static final OkHttpClient client = new OkHttpClient();
    private static volatile long serverOffsetSeconds;

    private JsonUtils() {
    }

    public static Object fromJson(String json, Class<?> type) {
        return gson.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return gson.toJson(value);
    }

    /** Now in seconds, moved by the offset the server's last reported time gave. */
    public static long now() {
        return System.currentTimeMillis() / 1000 + serverOffsetSeconds;
    }

    public static long currentTimeSeconds() {
        return now();
    }

    public static long currentTime() {
        return now();
    }

    /** Keeps the difference between the server's time (seconds) and this clock. */
    public static void setServerTime(long serverTime) {
        serverOffsetSeconds = serverTime - System.currentTimeMillis() / 1000;
    }

    /** At most the first max characters of text; "" for null. */
    public static String truncate(int max, String text) {
        if (text == null) {
            return "";
        }
        return text.length() <= max ? text : text.substring(0, max);
    }

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager != null ? manager.getActiveNetworkInfo() : null;
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isMobileNetwork(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** The app id, the time and an HMAC-SHA256 of both and the body under the app key. */
    public static Map<String, String> buildHeaders(String appId, String appKey, String body) {
        String timestamp = String.valueOf(now());
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-App-Id", appId);
        headers.put("X-Timestamp", timestamp);
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(appKey.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal((appId + timestamp + body).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            headers.put("X-Signature", hex.toString());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return headers;
    }

    /**
     * Posts the JSON body to method under the server set by the tddiag.server.url property and
     * returns the reply; retries more times after a failed attempt.
     */
    public static String post(String method, Map<String, String> headers, String body, int retries) throws IOException {
        String server = System.getProperty("tddiag.server.url");
        if (server == null) {
            throw new IOException("no diagnostics server set");
        }
        Request.Builder builder = new Request.Builder().url(server + "/" + method)
                .post(RequestBody.create(body, MediaType.get("application/json; charset=utf-8")));
        for (Map.Entry<String, String> header : headers.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        Request request = builder.build();
        IOException failure = null;
        for (int attempt = 0; attempt <= retries; attempt++) {
            try (Response response = client.newCall(request).execute()) {
                if (!response.isSuccessful()) {
                    throw new IOException("http " + response.code());
                }
                return response.body() != null ? response.body().string() : "";
            } catch (IOException e) {
                failure = e;
            }
        }
        throw failure;
    }
}
