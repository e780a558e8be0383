// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a log tag (a).
package com.google.android.gms.internal.ads;

public class xr0 {
    public static final String a = "Ads";
}
