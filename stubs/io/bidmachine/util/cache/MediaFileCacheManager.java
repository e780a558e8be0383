package io.bidmachine.util.cache;

import java.io.File;

/** Stand-in for the BidMachine SDK's media file cache (MediaFileCacheManager; the SDK is not served): it names its folder; no ad media is cached. */
public class MediaFileCacheManager {
    private final File directory;

    public MediaFileCacheManager(File directory) {
        this.directory = directory;
    }

    /** The cached file of a resource key in the folder; null when none is there. */
    public File getResourceCacheFile$bidmachine_android_sdk_bd_3_7_1(String key) {
        File file = new File(directory, key);
        return file.isFile() ? file : null;
    }

    /** Lets go of the media files the holder kept; the stand-in caches none, so none are kept. */
    public void unholdMediaFiles(Object holder) {
    }
}
