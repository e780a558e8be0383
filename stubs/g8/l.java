// Stand-in for the media player library's parsable byte array under its minified name (media3 is not served):
// called members only.
package g8;

public class l {
    public byte[] a_2;
    public int b;
    public int c;

    public l(byte[] data) {
        a_2 = data;
        c = data.length;
    }

    /** Bytes left to read. */
    public int a() {
        return c - b;
    }

    /** Reads length bytes into target from offset. */
    public void e(byte[] target, int offset, int length) {
        System.arraycopy(a_2, b, target, offset, length);
        b += length;
    }

    /** Skips count bytes. */
    public void G(int count) {
        b += count;
    }

    /** Reads one unsigned byte. */
    public int t() {
        return a_2[b++] & 0xFF;
    }
}
