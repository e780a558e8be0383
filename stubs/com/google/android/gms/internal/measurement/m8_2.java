// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.m8_2"): the holder of the flag set o8_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class m8_2 {
    public static final m8_2 c = new m8_2();

    public final FlagSet b = new FlagSet(new o8_2());

    public Object get() {
        return b.b;
    }
}
