// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a mode constant.
package com.google.android.gms.internal.ads;

public class eo1 {
    public static final int a = 0;
}
