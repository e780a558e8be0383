// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a pair of values (a, b).
package com.google.android.gms.internal.ads;

public class si0 {
    public Object a;
    public Object b;
}
