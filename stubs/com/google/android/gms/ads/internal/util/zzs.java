// Stand-in for Google Mobile Ads' utility class (Play services ads is not served): no ads service runs here,
// so there is no offline ping sender to bind.
package com.google.android.gms.ads.internal.util;

public final class zzs {
    private zzs() {
    }

    public static zzbo zzC(android.content.Context context) {
        return null;
    }
}
