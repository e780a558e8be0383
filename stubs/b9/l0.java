// Stand-in for the media player library's parsable bit array under its minified name (media3 is not served):
// called members only.
package b9;

public class l0 {
    public byte[] b;
    private final int limit;
    private int byteOffset;
    private int bitOffset;

    public l0(byte[] data, int limit) {
        b = data;
        this.limit = limit;
    }

    /** Moves to the given bit position. */
    public void q(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    /** Skips count bits. */
    public void t(int count) {
        int bits = bitOffset + count;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    /** Reads count bits (at most 32), most significant first. */
    public int i(int count) {
        int value = 0;
        for (int n = 0; n < count; n++) {
            int bit = (b[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            t(1);
        }
        return value;
    }
}
