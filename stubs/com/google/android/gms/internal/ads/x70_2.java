// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad error with its request id (e).
package com.google.android.gms.internal.ads;

public class x70_2 extends com.google.android.gms.ads.internal.client.zzdx {
    public String e;
}
