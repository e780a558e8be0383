// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** A byte array read from a position (the media reader's parsable byte array). */
public class nm0 {
    public byte[] a;
    public int b;
    public int c;

    public nm0() {
        a = new byte[0];
    }

    public nm0(byte[] data) {
        a = data;
        c = data.length;
    }

    /** Reads from data up to limit, from the start. */
    public void z(int limit, byte[] data) {
        a = data;
        c = limit;
        b = 0;
    }

    /** Moves to position. */
    public void E(int position) {
        b = position;
    }

    /** Reads length bytes as text. */
    public String k(int length, java.nio.charset.Charset charset) {
        String text = new String(a, b, length, charset);
        b += length;
        return text;
    }

    /** Reads one line (ended by \n, \r or \r\n, which are skipped), or null at the end. */
    public String n(java.nio.charset.Charset charset) {
        if (b >= c) {
            return null;
        }
        int end = b;
        while (end < c && a[end] != '\n' && a[end] != '\r') {
            end++;
        }
        String line = new String(a, b, end - b, charset);
        b = end;
        if (b < c && a[b] == '\r') {
            b++;
        }
        if (b < c && a[b] == '\n') {
            b++;
        }
        return line;
    }

    /** Bytes left to read. */
    public int B() {
        return c - b;
    }

    /** Skips count bytes. */
    public void G(int count) {
        b += count;
    }

    /** Reads length bytes into target from offset. */
    public void H(int offset, byte[] target, int length) {
        System.arraycopy(a, b, target, offset, length);
        b += length;
    }

    /** Reads one unsigned byte. */
    public int K() {
        return a[b++] & 0xFF;
    }
}
