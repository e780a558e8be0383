// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a signal player.
package com.google.android.gms.internal.ads;

public interface zo1 {
    void a(byte[] data, uo1 mode) throws zzige;
}
