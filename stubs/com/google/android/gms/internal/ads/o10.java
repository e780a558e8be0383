// Stand-in for Google Mobile Ads internals under their minified names (not served): only the members the code calls; no ad web view is built.
package com.google.android.gms.internal.ads;

import android.content.Context;

import display.ViewSize;

/** The ad web view factory: builds a plain web view for the context; the other settings have nothing to drive here. */
public final class o10 {
    private o10() {
    }

    public static f10_2 a(Context context, ViewSize size, String html, boolean transparent, boolean mraid, je_2 config,
            Object unused1, com.google.android.gms.ads.internal.util.client.VersionInfoParcel versionInfo, Object unused2,
            com.google.android.gms.ads.internal.zza adManager, ki_2 spec, Object unused3, Object unused4, nj0 monitor,
            yr0 recorder, nf0 observer) throws zzcmb {
        if (context == null) {
            throw new zzcmb("no context for the ad web view");
        }
        return new f10_2(context);
    }
}
