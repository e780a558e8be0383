package androidx.compose.ui.platform;

/**
 * Stands in for Volley's NetworkResponse under the minified name that the NS Volley transport
 * (hyns.volley.VolleyRequest) calls: c the status code, d the body (VolleyRequest replaces it with
 * the inflated body when it came gzip-encoded), e the headers. httpcore.SessionState builds one from
 * the served Volley's com.android.volley.NetworkResponse.
 */
public final class n1_2 {
    public final int c;
    public Object d;
    public Object e;

    public n1_2(int statusCode, Object data, Object headers) {
        this.c = statusCode;
        this.d = data;
        this.e = headers;
    }
}
