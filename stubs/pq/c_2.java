// Stand-in: Okio's path helpers (okio.internal.-Path: the "/" separator and Buffer.toPath) under
// the minified name pq.c_2 that the code calls; hands on to the served okio.Path.
package pq;

public final class c_2 {
    public static final okio.ByteString a = okio.ByteString.encodeUtf8("/");

    private c_2() {
    }

    /** The path the buffer's text names, normalized when asked. */
    public static okio.Path d(okio.Buffer buffer, boolean normalize) {
        return okio.Path.get(buffer.readUtf8(), normalize);
    }
}
