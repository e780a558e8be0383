// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public final class x61 {
    private x61() {
    }

    /** A copy of the source as a list (Guava ImmutableList.copyOf in the SDK). */
    public static Object s(Object source) {
        return source;
    }
}
