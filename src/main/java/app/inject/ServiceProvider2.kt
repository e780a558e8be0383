package app.inject

import android.app.ActivityThread
import com.obsator.clientchannel.cache.CacheManager
import diskcache.DiskCache
import java.io.File

/**
 * Lazy initializer of CacheManager.lazyHelper (kind 10): the network-first response cache over a
 * disk cache in the app's cache directory.
 */
class ServiceProvider2(val kind: Int) : () -> CacheManager {
    override fun invoke(): CacheManager {
        val dir = File(ActivityThread.currentApplication().cacheDir, "network_first_cache")
        return CacheManager(DiskCache.open(dir, 10L * 1024 * 1024))
    }
}
