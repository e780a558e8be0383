// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; an ad request with its event log (zzx).
package com.google.android.gms.internal.ads;

public class ia_2 {
    private final oa log = new oa();

    public oa zzx() {
        return log;
    }
}
