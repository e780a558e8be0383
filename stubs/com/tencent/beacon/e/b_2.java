// Stand-in: the Beacon analytics SDK's switches: whether report packages are encrypted (off until the SDK's
// strategy, not rebuilt, turns it on).
package com.tencent.beacon.e;

public class b_2 {
    private static final b_2 INSTANCE = new b_2();

    public volatile boolean encrypt;

    public static b_2 a() {
        return INSTANCE;
    }

    public boolean j() {
        return encrypt;
    }
}
