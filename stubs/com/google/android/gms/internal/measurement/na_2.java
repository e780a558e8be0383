// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.na_2"): the holder of the flag set pa: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class na_2 {
    public static final na_2 c = new na_2();

    public final FlagSet b = new FlagSet(new pa());

    public Object get() {
        return b.b;
    }
}
