// Stand-in: a Play services ads internal entry message (not served) under its short name dy0, that hy0 keeps by
// its id: C() gives that id.
package com.google.android.gms.internal.ads;

public final class dy0 {
    private final String id;

    public dy0(String id) {
        this.id = id;
    }

    public String C() {
        return id;
    }
}
