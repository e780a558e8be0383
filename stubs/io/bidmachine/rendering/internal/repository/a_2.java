// Stand-in: a BidMachine rendering SDK internal (not served) under its short name a_2: a media repository;
// c(repository) gives its media file cache, null when it has none.
package io.bidmachine.rendering.internal.repository;

import io.bidmachine.util.cache.MediaFileCacheManager;

public class a_2 {
    private final MediaFileCacheManager cacheManager;

    public a_2(MediaFileCacheManager cacheManager) {
        this.cacheManager = cacheManager;
    }

    public static MediaFileCacheManager c(a_2 repository) {
        return repository.cacheManager;
    }
}
