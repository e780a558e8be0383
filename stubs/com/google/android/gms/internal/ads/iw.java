// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served):
// only the members the program calls; a snapshot cache entry: when it was made (a) and the snapshot (b).
package com.google.android.gms.internal.ads;

public class iw {
    public final long a;
    public final hw_2 b;

    public iw(jw_2 owner, hw_2 b) {
        this.a = com.google.android.gms.ads.internal.zzt.zzk().currentTimeMillis();
        this.b = b;
    }
}
