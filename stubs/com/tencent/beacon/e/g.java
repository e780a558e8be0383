// Stand-in: the Beacon analytics SDK's strategy config: the key that packages are encrypted with.
package com.tencent.beacon.e;

public class g {
    private static final g INSTANCE = new g();

    /** Encryption key; the SDK's strategy query (not rebuilt) would set it. */
    public volatile String key = "";

    public static g b() {
        return INSTANCE;
    }

    public String a() {
        return key;
    }
}
