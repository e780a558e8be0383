// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class rw1 {
    /** The flags that are set. */
    public final android.util.SparseBooleanArray a = new android.util.SparseBooleanArray();

    /** The index-th set flag. */
    public int a(int index) {
        return a.keyAt(index);
    }
}
