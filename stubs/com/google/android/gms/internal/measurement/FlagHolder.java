// Stand-in for Google Play services measurement's flag-set holder (not served): b is the memoized
// flag set; get() hands it back.
package com.google.android.gms.internal.measurement;

public final class FlagHolder {
    public final FlagSet b;

    public FlagHolder(Object flags) {
        this.b = new FlagSet(flags);
    }

    public Object get() {
        return b.b;
    }
}
