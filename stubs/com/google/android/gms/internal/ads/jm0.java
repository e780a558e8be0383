// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** Bits read from a byte array (the media reader's parsable bit array). */
public class jm0 {
    public byte[] a;
    private final int limit;
    private int byteOffset;
    private int bitOffset;

    public jm0(byte[] data, int limit) {
        a = data;
        this.limit = limit;
    }

    /** Moves to the given bit position. */
    public void d(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    /** Skips count bits. */
    public void f(int count) {
        int bits = bitOffset + count;
        byteOffset += bits / 8;
        bitOffset = bits % 8;
    }

    /** Reads count bits (at most 32), most significant first. */
    public int h(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            int bit = (a[byteOffset] >> (7 - bitOffset)) & 1;
            value = (value << 1) | bit;
            f(1);
        }
        return value;
    }
}
