// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad response with its two parts.
package com.google.android.gms.internal.ads;

public class ti0 {
    public final xi0 response;
    public final Object b;
    public final Object a;

    public ti0(xi0 response, Object b, Object a) {
        this.response = response;
        this.b = b;
        this.a = a;
    }
}
