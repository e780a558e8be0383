// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.d9_2"): the holder of the flag set f9_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class d9_2 {
    public static final d9_2 c = new d9_2();

    public final FlagSet b = new FlagSet(new f9_2());

    public Object get() {
        return b.b;
    }
}
