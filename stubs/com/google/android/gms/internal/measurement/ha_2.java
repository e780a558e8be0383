// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.ha_2"): the holder of the flag set ja_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class ha_2 {
    public static final ha_2 c = new ha_2();

    public final FlagSet b = new FlagSet(new ja_2());

    public Object get() {
        return b.b;
    }
}
