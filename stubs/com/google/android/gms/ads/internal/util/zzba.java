// Stand-in for Google Mobile Ads' exception helper (Play services ads is not served): an error as the
// parcel the ad callbacks pass on.
package com.google.android.gms.ads.internal.util;

public final class zzba {
    private zzba() {
    }

    public static com.google.android.gms.ads.internal.client.zze zza(Throwable error) {
        return new com.google.android.gms.ads.internal.client.zze(3, String.valueOf(error.getMessage()), "com.google.android.gms.ads");
    }
}
