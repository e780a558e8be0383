// Stand-in: a Play services ads internal message class (not served) under its short name hy0;
// C() gives its one shared default instance.
package com.google.android.gms.internal.ads;

public final class hy0 {
    private static final hy0 DEFAULT_INSTANCE = new hy0();

    public static hy0 C() {
        return DEFAULT_INSTANCE;
    }
}
