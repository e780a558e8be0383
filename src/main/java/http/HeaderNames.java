package http;

/** Header names the embedded HTTP client adds to what a server sent. */
public final class HeaderNames {
    /** The protocol the response came over (Http1Codec adds it after the received headers). */
    public static final String REQUEST_HTTP_STATUS = "X-Response-Protocol";

    private HeaderNames() {
    }
}
