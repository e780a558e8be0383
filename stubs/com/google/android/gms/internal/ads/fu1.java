// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a player holder (b).
package com.google.android.gms.internal.ads;

public class fu1 {
    public mu1 b;
}
