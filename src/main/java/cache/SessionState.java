package cache;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** The disk caches in use, one per cache directory, opened on first use. */
public final class SessionState {
    /** Room each cache directory may take. */
    public static final long MAX_CACHE_BYTES = 5L * 1024 * 1024;

    private static final Map<String, DiskCache> CACHES = new HashMap<>();

    private SessionState() {
    }

    public static synchronized DiskCache getCache(String cacheDir) {
        DiskCache cache = CACHES.get(cacheDir);
        if (cache == null) {
            cache = new DiskCache(new File(cacheDir), MAX_CACHE_BYTES);
            CACHES.put(cacheDir, cache);
        }
        return cache;
    }
}
