/*
 * Adapts one HttpRequest to the Volley-style request type. A static registry maps each HttpRequest
 * to its wrapper until a response, error or cancel removes it. Headers and body are built lazily
 * on first access, with gzip applied to large bodies, and replies are gunzipped before being
 * wrapped as an HttpResponse. Both outcomes drop the registry entry and then pass the result,
 * together with delegate, to listener.
 */
package com.dallevex.mtp.hyns.volley;

import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.l_2;
import androidx.compose.ui.platform.n1_2;

import app.monitor.TaggedValue;

import result.ParseResult;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import app.vip.BoosterUtils;

import errors.NetException;
import errors.RequestFailedException;

import netrequest.HttpRequest;
import netrequest.HttpResponse;

import network.BoosterConfig;
import network.ThreadHolder;

import transport.BaseTransporter;
import transport.ConsumerListener;

import httpcore.RequestError;
import httpcore.RetryPolicy;
import httpcore.SessionState;

public final class VolleyRequest extends SessionState {
    /**
     * Keyed by HttpRequest and guarded by synchronizing on the map itself; every read and write
     * below takes that lock.
     */
    public static final HashMap pendingRequests = new HashMap();

    public final HttpRequest request;

    public BaseTransporter delegate;
    public ConsumerListener listener;
    public Map headers;
    public byte[] body;

    static {
        Handler handler = ThreadHolder.instance.handler;
    }

    public VolleyRequest(HttpRequest request) {
        super(request.getMethod());
        new l_2(this, 19);
        this.request = request;
        // Timeout, timeout increment and maximum retry count all come from the wrapped request.
        retryPolicy = new RetryPolicy(request.getTimeout(), request.getTimeoutIncrement(), request.getMaxRetryTimes(), new TaggedValue(this, 11));
        shouldCache = false;
    }

    /**
     * With autoCreate true, a missing entry is created and registered inside the same lock, so two
     * callers for one request get the same wrapper.
     */
    public static VolleyRequest getOrCreate(HttpRequest request, boolean autoCreate) {
        VolleyRequest volleyRequest;
        synchronized (pendingRequests) {
            volleyRequest = (VolleyRequest) pendingRequests.get(request);
            if (volleyRequest == null && autoCreate) {
                volleyRequest = new VolleyRequest(request);
                pendingRequests.put(request, volleyRequest);
            }
        }
        return volleyRequest;
    }

    @Override
    public void deliverError(RequestError error) {
        NetException m;
        Throwable cause = error.getCause();
        // A NetException cause is passed on unchanged; any other error is wrapped, and its message
        // carries the status code when a network response exists.
        if (cause instanceof NetException) {
            m = (NetException) cause;
        } else {
            n1_2 networkResponse = error.networkResponse;
            m = networkResponse != null ? new RequestFailedException(androidx.activity.b.i(networkResponse.c, "status code = "), error) : new RequestFailedException(error);
        }
        removePendingRequest();
        listener.onError(m, delegate);
    }

    @Override
    public String getBodyContentType() {
        String bodyType = request.getBodyContentType();
        // TextUtils.isEmpty covers both null and "", so either falls back to URL-encoded form
        // data.
        if (TextUtils.isEmpty(bodyType)) {
            bodyType = "application/x-www-form-urlencoded; charset=UTF-8";
        }
        return bodyType;
    }

    @Override
    public int getPriority() {
        // The request priority's ordinal indexes a lookup table, and a zero entry falls back to 4.
        int priority = androidx.constraintlayout.core.d_2.c(6)[request.getPriority().ordinal()];
        return priority == 0 ? 4 : priority;
    }

    @Override
    public ParseResult parseNetworkResponse(n1_2 networkResponse) {
        ParseResult json;
        Map headers = (Map) networkResponse.e;
        GZIPInputStream gzipInputStream = null;
        try {
            // Decompression happens only when a body exists and Content-Encoding is exactly
            // "gzip"; otherwise the bytes pass through untouched.
            if (networkResponse.d != null && "gzip".equals(headers.get("Content-Encoding"))) {
                byte[] x = (byte[]) networkResponse.d;
                gzipInputStream = new GZIPInputStream(new ByteArrayInputStream(x));
                // The compressed length is just the starting capacity; the stream grows as the
                // larger inflated data is written.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(x.length);
                byte[] buffer = new byte[1024];
                while (true) {
                    int read = gzipInputStream.read(buffer, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                // The body is replaced in place, so the HttpResponse built next holds plain bytes.
                networkResponse.d = byteArrayOutputStream.toByteArray();
            }
            json = new ParseResult(new HttpResponse(new BoosterConfig(networkResponse.c, (byte[]) networkResponse.d,
                    headers)));
        } catch (Exception e) {
            // Any failure, such as a truncated gzip stream, becomes an error result instead of
            // throwing.
            json = new ParseResult(new RequestError(e), 9);
        } finally {
            if (gzipInputStream != null) {
                try {
                    gzipInputStream.close();
                } catch (Exception ignored) {
                }
            }
        }
        return json;
    }

    public void prepareBody() {
        // Each part is built only while still null; a request with no headers gets an empty map.
        if (headers == null) {
            Map map = request.getHeaders();
            if (map == null) {
                map = Collections.EMPTY_MAP;
            }
            headers = map;
        }
        if (body == null) {
            byte[] bs = request.getBody();
            if (bs == null) {
                // Form parameters are used only when no raw body exists, and an empty parameter
                // map leaves the body null.
                Map params = request.getParams();
                Map map = params == null ? Collections.EMPTY_MAP : params;
                bs = null;
                if (map != null) {
                    if (map.size() > 0) {
                        bs = SessionState.encodeParameters(map);
                    }
                }
            }
            Map map2 = headers;
            // only bodies over 512 bytes are sent gzip-compressed
            if (map2 != null && "gzip".equals(map2.get("Content-Encoding"))) {
                // A 300-byte body has its "gzip" header removed and is sent plain; a 600-byte body
                // is compressed. A failed compression also drops the header, so the header always
                // matches the bytes sent.
                if (bs == null || bs.length <= 512) {
                    headers.remove("Content-Encoding");
                } else {
                    try {
                        bs = BoosterUtils.gzipCompress(bs);
                    } catch (Exception ex) {
                        headers.remove("Content-Encoding");
                    }
                }
            }
            // Caches the result; a null body is recomputed on the next call because the null check
            // runs again.
            body = bs;
        }
    }

    public void removePendingRequest() {
        synchronized (pendingRequests) {
            pendingRequests.remove(request);
        }
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public Map getHeaders() {
        // Headers depend on the body size through the gzip rule, so the body is prepared even when
        // only headers are asked for.
        prepareBody();
        return headers;
    }

    @Override
    public byte[] getBody() {
        prepareBody();
        return body;
    }

    /**
     * The parsed answer (the HttpResponse that parseNetworkResponse made) goes to the listener,
     * after the pending entry is dropped, as deliverError does.
     */
    @Override
    public void deliverResponse(Object response) {
        removePendingRequest();
        listener.onResult((HttpResponse) response, delegate);
    }
}
