// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.ads.internal;

public final class zzt {
    private zzt() {
    }

    /** The SDK's own start-up check before building an ad web view; nothing to check here. */
    public static void zzd() {
    }
}
