// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a fetch answer: HTTP code (a) and body (c).
package com.google.android.gms.internal.ads;

public class xi0 {
    public final int a;
    public final Object c;

    public xi0(int a, Object c) {
        this.a = a;
        this.c = c;
    }
}
