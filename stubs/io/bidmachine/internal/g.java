package io.bidmachine.internal;

import android.content.Context;

import java.io.File;

import io.bidmachine.util.cache.MediaFileCacheManager;

/** Stand-in for the BidMachine SDK's media cache factory (minified name g; the SDK is not served): a cache manager over the app's cache folder. */
public final class g {
    private g() {
    }

    public static MediaFileCacheManager a(Context context) {
        return new MediaFileCacheManager(new File(context.getCacheDir(), "bm_media"));
    }
}
