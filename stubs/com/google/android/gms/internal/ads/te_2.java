// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a signal feature: j or i provides its target, b() its request.
package com.google.android.gms.internal.ads;

public class te_2 {
    public cz0 j;
    public eb1 i;
    public co1 request;

    public co1 b() {
        return request;
    }
}
