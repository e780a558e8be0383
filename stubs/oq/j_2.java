// Stand-in: Okio's ByteString (okio.ByteString) under the minified name oq.j_2 that the code
// names; holds the served okio.ByteString.
package oq;

public final class j_2 {
    public final okio.ByteString bytes;

    public j_2(okio.ByteString bytes) {
        this.bytes = bytes;
    }

    @Override
    public String toString() {
        return bytes.utf8();
    }
}
