// Stand-in: Okio's path helpers (okio.internal.-Path: the "/" separator and Buffer.toPath) under
// the minified name pq.c_2 that the code calls; hands on to the served okio.Path.
package pq;

import oq.g_2;
import oq.j_2;
import oq.x_2;

public final class c_2 {
    public static final j_2 a = new j_2(okio.ByteString.encodeUtf8("/"));

    private c_2() {
    }

    /** The path the buffer's text names, normalized when asked. */
    public static x_2 d(g_2 buffer, boolean normalize) {
        return new x_2(okio.Path.get(buffer.readUtf8(), normalize));
    }
}
