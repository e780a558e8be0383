// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.l8_2"): the holder of the flag set n8_2: c.get() hands it back (made once).
package com.google.android.gms.internal.measurement;

public final class l8_2 {
    public static final FlagHolder c = new FlagHolder(new n8_2());

    private l8_2() {
    }
}
