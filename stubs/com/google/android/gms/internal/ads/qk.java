// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a flag with its default value (b).
package com.google.android.gms.internal.ads;

public class qk {
    public final Object b;

    public qk(Object b) {
        this.b = b;
    }
}
