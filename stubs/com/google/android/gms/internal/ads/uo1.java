// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; two modes (a, b).
package com.google.android.gms.internal.ads;

public class uo1 {
    public static final uo1 a = new uo1();
    public static final uo1 b = new uo1();
}
