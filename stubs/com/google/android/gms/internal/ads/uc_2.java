// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a signal player (keeps the bytes it is given).
package com.google.android.gms.internal.ads;

public class uc_2 implements zo1 {
    public byte[] data;
    public uo1 mode;

    @Override
    public void a(byte[] data, uo1 mode) {
        this.data = data;
        this.mode = mode;
    }
}
