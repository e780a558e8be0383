package tc

/**
 * The image loader's memory cache as AppMemoryMonitor.releaseCaches clears it (DelegateHolder
 * reads the same strong and weak caches): only what its callers use, its two caches and their
 * clear(). Nothing in the program builds an image loader, so no instance exists at run time.
 */
interface BitmapMemoryCache {
    val strongCache: Store
    val weakCache: Store

    /** One of the two caches; clear() drops every entry. */
    interface Store {
        fun clear()
    }
}
