// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.n7_2"): the holder of the flag set p7_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class n7_2 {
    public static final n7_2 c = new n7_2();

    public final FlagSet b = new FlagSet(new p7_2());

    public Object get() {
        return b.b;
    }
}
