// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

/** A WebVTT cue: id, start and end (microseconds), text. */
public class b8_2 {
    public final String a;
    public final long b;
    public final long c;
    public final String d;

    public b8_2(String id, long startUs, long endUs, String text) {
        a = id;
        b = startUs;
        c = endUs;
        d = text;
    }
}
