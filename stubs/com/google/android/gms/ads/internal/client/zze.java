// Stand-in for Google Mobile Ads' error parcel (Play services ads is not served): code, message, domain.
package com.google.android.gms.ads.internal.client;

public class zze {
    public final int zza;
    public final String zzb;
    public final String zzc;

    public zze(int code, String message, String domain) {
        zza = code;
        zzb = message;
        zzc = domain;
    }
}
