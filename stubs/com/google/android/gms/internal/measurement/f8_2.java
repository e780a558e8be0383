// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.f8_2"): the holder of the flag set h8_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class f8_2 {
    public static final f8_2 c = new f8_2();

    public final FlagSet b = new FlagSet(new h8_2());

    public Object get() {
        return b.b;
    }
}
