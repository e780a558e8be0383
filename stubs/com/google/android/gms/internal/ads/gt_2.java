// Stand-in for a Play services ads internal class under its minified name (Play ads is not served): called members only.
package com.google.android.gms.internal.ads;

public class gt_2 {
    public final com.google.android.gms.ads.mediation.NativeAdMapper mapper;

    public gt_2(com.google.android.gms.ads.mediation.NativeAdMapper mapper) {
        this.mapper = mapper;
    }
}
