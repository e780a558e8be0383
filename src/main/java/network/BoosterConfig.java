package network;

import java.util.Map;

/**
 * The raw answer of an HTTP request as the HTTP stack received it: status code, body (already
 * inflated when it came gzip-encoded) and headers. VolleyRequest builds it from the stack's
 * network response; HttpUrlRequest decodes the body.
 */
public final class BoosterConfig {
    public final int statusCode;
    public final byte[] data;
    public final Map headers;

    public BoosterConfig(int statusCode, byte[] data, Map headers) {
        this.statusCode = statusCode;
        this.data = data;
        this.headers = headers;
    }
}
