package result;

import httpcore.RequestError;

/**
 * Stands in for Volley's Response under the name that the NS Volley transport calls: what parsing
 * an answer gave, either a result or an error. httpcore.SessionState hands it on to the served
 * Volley as com.android.volley.Response.
 */
public final class ParseResult {
    public final Object result;
    public final RequestError error;

    public ParseResult(Object result) {
        this.result = result;
        this.error = null;
    }

    /** The error form; the int only tells this constructor from the result one. */
    public ParseResult(RequestError error, int form) {
        this.result = null;
        this.error = error;
    }
}
