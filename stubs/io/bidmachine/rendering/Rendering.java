package io.bidmachine.rendering;

import io.bidmachine.rendering.internal.repository.MediaRepository;
import io.bidmachine.util.cache.MediaFileCacheManager;

import kotlin.jvm.functions.Function0;

/** Stand-in for the BidMachine rendering SDK's entry point (Rendering; the SDK is not served): only the members the ad bridge calls. */
public final class Rendering {
    private static volatile Function0<MediaFileCacheManager> mediaFileCacheManagerProvider;

    private Rendering() {
    }

    /** A media repository; the stand-in's repository holds no media (every load fails as no fill). */
    public static MediaRepository createRepository(MediaFileCacheManager cacheManager) {
        return new MediaRepository();
    }

    /** The registered cache provider, or null when none is registered (nothing registers one here). */
    public static Function0<MediaFileCacheManager> getMediaFileCacheManagerProvider() {
        return mediaFileCacheManagerProvider;
    }
}
