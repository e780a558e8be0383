// Stand-in for Google Play services measurement's memoized flag-set supplier (not served): b is the
// flag set, made once with its holder.
package com.google.android.gms.internal.measurement;

public final class FlagSet {
    public final Object b;

    public FlagSet(Object flags) {
        this.b = flags;
    }
}
