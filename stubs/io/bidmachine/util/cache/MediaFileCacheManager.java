package io.bidmachine.util.cache;

import java.io.File;

/** Stand-in for the BidMachine SDK's media file cache (MediaFileCacheManager; the SDK is not served): it names its folder; no ad media is cached. */
public class MediaFileCacheManager {
    private final File directory;

    public MediaFileCacheManager(File directory) {
        this.directory = directory;
    }

    public File getDirectory() {
        return directory;
    }
}
