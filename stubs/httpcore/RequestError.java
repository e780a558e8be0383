package httpcore;

import androidx.compose.ui.platform.n1_2;

import com.android.volley.VolleyError;

/**
 * Stands in for Volley's VolleyError under the name that the NS Volley transport calls: a failed
 * request, with the cause and, when an answer came back, its network response (n1_2). It is a
 * VolleyError, so the served Volley carries it (ParseResult's error, retries).
 */
public class RequestError extends VolleyError {
    /** The answer that came with the failure, or null (hides VolleyError's own field). */
    public final n1_2 networkResponse;

    public RequestError() {
        this.networkResponse = null;
    }

    public RequestError(Throwable cause) {
        super(cause);
        this.networkResponse = null;
    }

    /** A Volley failure as a RequestError: itself when it is one, else wrapped with its response. */
    public static RequestError of(VolleyError error) {
        if (error instanceof RequestError) {
            return (RequestError) error;
        }
        return new RequestError(error, toResponse(error.networkResponse));
    }

    private RequestError(Throwable cause, n1_2 networkResponse) {
        super(cause);
        this.networkResponse = networkResponse;
    }

    static n1_2 toResponse(com.android.volley.NetworkResponse response) {
        return response == null ? null : new n1_2(response.statusCode, response.data, response.headers);
    }
}
