// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an event code constant (d).
package com.google.android.gms.internal.ads;

public class au1 {
    public static final au1 d = new au1();
}
