// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.a8_2"): the holder of the flag set c8_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class a8_2 {
    public static final a8_2 c = new a8_2();

    public final FlagSet b = new FlagSet(new c8_2());

    public Object get() {
        return b.b;
    }
}
