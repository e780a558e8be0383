// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.p9"): the holder of the flag set r9: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class p9 {
    public static final p9 c = new p9();

    public final FlagSet b = new FlagSet(new r9());

    public Object get() {
        return b.b;
    }
}
