// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.w9_2"): the holder of the flag set y9_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class w9_2 {
    public static final w9_2 c = new w9_2();

    public final FlagSet b = new FlagSet(new y9_2());

    public Object get() {
        return b.b;
    }
}
