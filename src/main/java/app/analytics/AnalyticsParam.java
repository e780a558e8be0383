package app.analytics;

import media.HeadersBuilder;

/**
 * The builder of the embedded HTTP client's request (net.jalvovia.Request2): url, method, header
 * lines, tag and the parsed URL when known. A new request (fresh = true) starts as a GET with no
 * headers; Request2.newBuilder fills every field itself.
 */
public final class AnalyticsParam {
    public Object url;
    public Object method;
    public Object headers;
    public Object tag;
    public Object cachedUrl;

    public AnalyticsParam(boolean fresh) {
        if (fresh) {
            method = "GET";
            headers = new HeadersBuilder();
        }
    }
}
