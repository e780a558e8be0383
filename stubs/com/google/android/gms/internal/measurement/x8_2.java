// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.x8_2"): the holder of the flag set y8: c.get() hands it back (made once).
package com.google.android.gms.internal.measurement;

public final class x8_2 {
    public static final FlagHolder c = new FlagHolder(new y8());

    private x8_2() {
    }
}
