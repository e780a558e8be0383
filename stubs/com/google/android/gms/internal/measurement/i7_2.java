// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.i7_2"): the holder of the flag set k7_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class i7_2 {
    public static final i7_2 c = new i7_2();

    public final FlagSet b = new FlagSet(new k7_2());

    public Object get() {
        return b.b;
    }
}
