/*
 * Serves cached requests from a per-directory disk cache. transport reads the entry for the
 * request's key and hands the response to the listener. writeToCache stamps unset refresh and
 * expire times relative to now, then writes the entry's file, or removes the key when the response
 * has no entry. Each cache is found by the request's directory, and each entry within it by its
 * key.
 */
package transport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import cache.DiskCache;
import cache.DiskCacheConfig;
import cache.DiskCacheEntry;
import cache.DiskCacheWriter;
import cache.SessionState;
import app.log.LogAdapter;
import app.log.LogHolder;
import pipeline.CacheRequest;
import pipeline.Packet;
import pipeline.Request;
import pipeline.CacheResponse;

public final class FileTransporter extends BaseTransporter {
    public static void writeToCache(CacheRequest request, CacheResponse response) {
        DiskCacheEntry entry = (DiskCacheEntry) response.entry;
        if (entry != null) {
            long nowTimeMs = System.currentTimeMillis();
            // Zero means unset, and a time that is already set is kept. For example, a refresh
            // interval of 60000 ms at now 1000000 stores 1060000.
            if (entry.refreshTime == 0L) {
                long refreshTimeMs = request.getCacheRefreshTimeMillis() + nowTimeMs;
                // A negative sum means the addition overflowed.
                if (refreshTimeMs < 0) {
                    refreshTimeMs = Long.MAX_VALUE;
                }
                entry.refreshTime = refreshTimeMs;
            }
            if (entry.expireTime == 0) {
                // Same overflow clamp as for the refresh time.
                long expireTimeMs = request.getCacheExpireTimeMillis() + nowTimeMs;
                if (expireTimeMs < 0) {
                    expireTimeMs = Long.MAX_VALUE;
                }
                entry.expireTime = expireTimeMs;
            }
        }
        String cacheDir = request.getCacheDir();
        String cacheKey = request.getCacheKey();
        DiskCache cacheHelper = SessionState.getCache(cacheDir);
        // A response with no entry clears the key instead of writing.
        if (entry == null) {
            cacheHelper.remove(cacheKey);
        } else {
            // Locking the cache object keeps writers that share it from interleaving space
            // reservation, file writes and registration.
            synchronized (cacheHelper) {
                cacheHelper.reserveSpace(entry.data.length);
                File file = new File(cacheHelper.directory, DiskCache.toFileName(cacheKey));
                FileOutputStream fos = null;
                try {
                    // Opening the stream truncates any file already at this path.
                    fos = new FileOutputStream(file);
                    DiskCacheWriter writer = new DiskCacheWriter(cacheKey, entry);
                    // A failed header write throws into the catch below, which deletes the partial
                    // file.
                    if (!writer.write(fos)) {
                        fos.close();
                        file.getAbsolutePath();
                        boolean enabled = DiskCacheConfig.enabled;
                        throw new IOException();
                    }
                    // The data bytes follow the header in the same file.
                    fos.write(entry.data);
                    fos.close();
                    // The entry is registered only after the file is complete. On an IOException
                    // this step is skipped and the file is deleted, so the cache never lists a
                    // half-written file.
                    cacheHelper.put(cacheKey, writer);
                } catch (IOException e) {
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (!file.delete()) {
                        file.getAbsolutePath();
                        boolean enabled = DiskCacheConfig.enabled;
                    }
                }
            }
        }
        LogHolder.app.logDebugFormatted("FileTransporterMtp", "writeToCache CacheDir: %s, key: %s, rsp: %s", request.getCacheDir(), request.getCacheKey(), response.entry);
    }

    public static CacheResponse readFromCache(CacheRequest request) {
        DiskCacheEntry cacheEntry;
        LogAdapter log = LogHolder.app;
        String cacheDir = request.getCacheDir();
        String cacheKey = request.getCacheKey();
        try {
            // Any exception from finding or reading the cache is logged and treated as a miss.
            cacheEntry = SessionState.getCache(cacheDir).get(cacheKey);
        } catch (Exception e) {
            log.logDebugTag("error when getCache for key %s", cacheKey);
            log.logErrorThrowable("stack when getCache ", e);
            cacheEntry = null;
        }
        log.logDebugFormatted("FileTransporterMtp", "readFromCache CacheDir: %s, key: %s, rsp: %s", request.getCacheDir(), request.getCacheKey(), cacheEntry);
        // Always returns a response, wrapping null when there is no entry.
        return new CacheResponse(cacheEntry);
    }

    /** Takes the requests whose answers are cached. */
    @Override
    public boolean accepts(Packet packet) {
        return packet instanceof CacheRequest;
    }

    /** Answers with what the disk cache keeps for the request (an empty CacheResponse when nothing). */
    @Override
    public void transport(Request request, ConsumerListener consumerListener) {
        consumerListener.onResult(readFromCache((CacheRequest) request), this);
    }
}
