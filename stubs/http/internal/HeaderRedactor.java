// Stand-in: OkHttp's check of headers whose values a request's toString hides (okhttp3.internal.Util
// .isSensitiveHeader, served) under the name http.internal.HeaderRedactor; it hands on to OkHttp.
package http.internal;

public final class HeaderRedactor {
    private HeaderRedactor() {
    }

    public static boolean isSensitiveHeader(String name) {
        return okhttp3.internal.Util.isSensitiveHeader(name);
    }
}
