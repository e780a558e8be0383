// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.h7"): the holder of the flag set i7_2: c.get() hands it back (made once).
package com.google.android.gms.internal.measurement;

public final class h7 {
    public static final FlagHolder c = new FlagHolder(new i7_2());

    private h7() {
    }
}
