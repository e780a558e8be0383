// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a holder of one value (b).
package com.google.android.gms.internal.ads;

public class qa1 {
    public Object b;
}
