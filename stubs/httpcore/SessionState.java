package httpcore;

import androidx.compose.ui.platform.n1_2;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import result.ParseResult;

/**
 * Stands in for the base request of the HTTP core that the NS Volley transport
 * (hyns.volley.VolleyRequest) was written against: Volley's Request under the names its callers
 * use. The work is handed on to the served Volley: toVolleyRequest() gives the
 * com.android.volley.Request that a RequestQueue runs, and Volley's callbacks come back here as
 * parseNetworkResponse(n1_2), deliverResponse and deliverError(RequestError).
 */
public abstract class SessionState {
    public final int method;
    public RetryPolicy retryPolicy;
    public boolean shouldCache = true;
    public volatile boolean canceled;
    public volatile boolean finished;
    private Request<Object> volleyRequest;

    /** The one thread the cached requests' disk cache reads run on, in order (http.cache). */
    public static final java.util.concurrent.ExecutorService executor =
            java.util.concurrent.Executors.newSingleThreadExecutor(r -> {
                Thread thread = new Thread(r, "http_function_read_cache");
                thread.setDaemon(true);
                return thread;
            });

    public SessionState(int method) {
        this.method = method;
    }

    public abstract String getUrl();

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public byte[] getBody() {
        return null;
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    /** 1 most urgent .. 6 least; 4 is normal. */
    public int getPriority() {
        return 4;
    }

    public abstract ParseResult parseNetworkResponse(n1_2 networkResponse);

    public abstract void deliverResponse(Object response);

    public abstract void deliverError(RequestError error);

    /** The parameters as a UTF-8 form body (key=value pairs joined by '&'). */
    public static byte[] encodeParameters(Map params) {
        StringBuilder encoded = new StringBuilder();
        try {
            Iterator it = params.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                if (entry.getKey() == null || entry.getValue() == null) {
                    throw new IllegalArgumentException("Request parameters may not be null: " + entry.getKey());
                }
                encoded.append(URLEncoder.encode(entry.getKey().toString(), "UTF-8"));
                encoded.append('=');
                encoded.append(URLEncoder.encode(entry.getValue().toString(), "UTF-8"));
                if (it.hasNext()) {
                    encoded.append('&');
                }
            }
            return encoded.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("Encoding not supported: UTF-8", e);
        }
    }

    /** The served Volley request that carries this one; made once. */
    public final synchronized Request<Object> toVolleyRequest() {
        if (volleyRequest == null) {
            volleyRequest = new VolleyAdapter(this);
        }
        return volleyRequest;
    }

    static final class VolleyAdapter extends Request<Object> {
        final SessionState state;

        VolleyAdapter(SessionState state) {
            super(state.method, state.getUrl(), null);
            this.state = state;
            if (state.retryPolicy != null) {
                setRetryPolicy(state.retryPolicy);
            }
            setShouldCache(state.shouldCache);
        }

        @Override
        public Map<String, String> getHeaders() {
            return state.getHeaders();
        }

        @Override
        public byte[] getBody() {
            return state.getBody();
        }

        @Override
        public String getBodyContentType() {
            return state.getBodyContentType();
        }

        @Override
        public Priority getPriority() {
            int priority = state.getPriority();
            if (priority <= 1) {
                return Priority.IMMEDIATE;
            } else if (priority <= 3) {
                return Priority.HIGH;
            } else if (priority == 4) {
                return Priority.NORMAL;
            }
            return Priority.LOW;
        }

        @Override
        public boolean isCanceled() {
            return state.canceled || super.isCanceled();
        }

        @Override
        protected Response<Object> parseNetworkResponse(NetworkResponse response) {
            ParseResult result = state.parseNetworkResponse(RequestError.toResponse(response));
            if (result.error != null) {
                return Response.error(result.error);
            }
            return Response.success(result.result, null);
        }

        @Override
        protected void deliverResponse(Object response) {
            state.finished = true;
            state.deliverResponse(response);
        }

        @Override
        public void deliverError(VolleyError error) {
            state.finished = true;
            state.deliverError(RequestError.of(error));
        }
    }
}
