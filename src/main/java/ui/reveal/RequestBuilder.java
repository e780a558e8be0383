package ui.reveal;

/**
 * A request under construction, one kind of a merged class: kind 18 holds what
 * deviceid.TddiagConfigManager's request (mode 5) is built from and copied back into by newBuilder:
 * url (okhttp3.HttpUrl), method, body (okhttp3.RequestBody), tags (a map) and headers (a headers
 * builder). Only kind 18 is built, by TddiagConfigManager.newBuilder, which nothing calls.
 */
public final class RequestBuilder {
    public final int kind;
    public Object url;
    public Object method;
    public Object body;
    public Object tags;
    public Object headers;

    public RequestBuilder(boolean unused, int kind) {
        this.kind = kind;
    }
}
