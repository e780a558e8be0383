// Stand-in for a Google Mobile Ads SDK internal under its minified name (the SDK is not served): the flag
// store; a(flag) gives the flag's default value.
package com.google.android.gms.ads.internal.client;

import com.google.android.gms.internal.ads.qk;

public class zzba {
    private static final zzba INSTANCE = new zzba();

    public static zzba zzc() {
        return INSTANCE;
    }

    public Object a(qk flag) {
        return flag.b;
    }
}
