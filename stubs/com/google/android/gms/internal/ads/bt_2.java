// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class bt_2 {
    public final rs_2 callback;
    public final int kind;

    public bt_2(rs_2 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }
}
