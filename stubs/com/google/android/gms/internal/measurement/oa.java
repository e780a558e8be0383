// Stand-in for a class of Google Play services measurement (not served; the code calls it by its
// minified name "com.google.android.gms.internal.measurement.oa"): the holder of the flag set qa_2: get() hands it back (loaded once).
package com.google.android.gms.internal.measurement;

public final class oa {
    public static final oa c = new oa();

    public final FlagSet b = new FlagSet(new qa_2());

    public Object get() {
        return b.b;
    }
}
