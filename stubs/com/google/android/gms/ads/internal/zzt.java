// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.ads.internal;

public final class zzt {
    private zzt() {
    }

    /** The SDK's own start-up check before building an ad web view; nothing to check here. */
    public static void zzd() {
    }

    private static final UrlChecks URL_CHECKS = new UrlChecks();

    /** The SDK's clock: the device clock. */
    public static com.google.android.gms.common.util.Clock zzk() {
        return com.google.android.gms.common.util.DefaultClock.getInstance();
    }

    /** The SDK's url checks. */
    public static UrlChecks zzc() {
        return URL_CHECKS;
    }

    /** Whether a url is one of the ad server's (zzh: an ad request, zzi: a click); no ad server here. */
    public static final class UrlChecks {
        public boolean zzh(String url) {
            return false;
        }

        public boolean zzi(String url) {
            return false;
        }
    }
}
