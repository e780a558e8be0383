/*
 * Contract for a bitmap cache keyed by MemoryCache.Key: lookup returning CacheValue, store with
 * extras, and level-based trimming.
 */
package app.memorycache;

import android.graphics.Bitmap;

import coil.memory.MemoryCache;

import java.util.Map;

public interface BitmapCache {
    CacheValue get(MemoryCache.Key key);

    void put(MemoryCache.Key key, Bitmap bitmap, Map extras);

    void trimMemory(int level);
}
