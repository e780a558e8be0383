// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; signal bytes (b() gives them).
package com.google.android.gms.internal.ads;

public class co1 {
    private final byte[] bytes;

    public co1(byte[] bytes) {
        this.bytes = bytes;
    }

    public byte[] b() {
        return bytes;
    }
}
