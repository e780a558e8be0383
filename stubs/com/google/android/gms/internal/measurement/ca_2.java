// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.ca_2"): the holder of the flag set ea_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class ca_2 {
    public static final ca_2 c = new ca_2();

    public final FlagSet b = new FlagSet(new ea_2());

    public Object get() {
        return b.b;
    }
}
