// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; the class loader, decoder and key of the SDK's method lookup.
package com.google.android.gms.internal.ads;

public class e11 {
    public ClassLoader l;
    public d11 d;
    public byte[] k;
}
