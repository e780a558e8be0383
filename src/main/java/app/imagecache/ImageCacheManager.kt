package app.imagecache

import android.graphics.Bitmap
import android.util.LruCache

/**
 * The app's own in-memory image cache, beside the image loaders' caches: bitmaps by key, sized by
 * their bytes, at most an eighth of the VM's heap. AppMemoryMonitor.releaseCaches empties it
 * (trimToSize(-1)) when the app has idled in the background or memory runs low.
 */
class ImageCacheManager private constructor() {
    val cache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8).toInt()) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }

    companion object {
        @JvmStatic
        val instance = ImageCacheManager()
    }
}
