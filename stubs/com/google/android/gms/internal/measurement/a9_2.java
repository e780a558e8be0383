// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.a9_2"): the holder of the flag set b9_2: c.get() hands it back (made once).
package com.google.android.gms.internal.measurement;

public final class a9_2 {
    public static final FlagHolder c = new FlagHolder(new b9_2());

    private a9_2() {
    }
}
