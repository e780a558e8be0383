// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.b7"): the holder of the flag set d7_2: c.get() hands it back (made once).
package com.google.android.gms.internal.measurement;

public final class b7 {
    public static final FlagHolder c = new FlagHolder(new d7_2());

    private b7() {
    }
}
