package net;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.monitor.SessionConfig;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Posts an encoded monitor request to the monitor server at url (the address the monitor SDK was
 * set up with) and gives the answer's bytes; null when nothing was answered (monitoring off, no
 * url, a failed request or an error status).
 */
public final class Exceptions {
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(15L, TimeUnit.SECONDS)
            .build();

    private Exceptions() {
    }

    public static byte[] postRequest(String url, byte[] body, SessionConfig config) {
        if (url == null || url.isEmpty() || (config != null && !config.enabled)) {
            return null;
        }
        Request request = new Request.Builder().url(url)
                .post(RequestBody.create(body, MediaType.get("application/octet-stream")))
                .build();
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                return null;
            }
            ResponseBody responseBody = response.body();
            return responseBody != null ? responseBody.bytes() : new byte[0];
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
