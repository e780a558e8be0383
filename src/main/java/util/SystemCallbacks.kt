package util

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import app.memorycache.BitmapCache
import coil.RealImageLoader
import java.lang.ref.WeakReference

/**
 * Passes the system's memory pressure on to the loader's memory cache (when it has been made).
 * Holds the loader weakly and unregisters once the loader is gone.
 */
class SystemCallbacks(imageLoader: RealImageLoader) : ComponentCallbacks2 {
    private val loaderRef = WeakReference(imageLoader)
    private val context = imageLoader.applicationContext

    init {
        context.registerComponentCallbacks(this)
    }

    override fun onTrimMemory(level: Int) {
        val loader = loaderRef.get()
        if (loader == null) {
            context.unregisterComponentCallbacks(this)
            return
        }
        if (loader.memoryCache.isInitialized()) {
            (loader.memoryCache.value as? BitmapCache)?.trimMemory(level)
        }
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onLowMemory() = onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_COMPLETE)

    override fun onConfigurationChanged(newConfig: Configuration) {
        if (loaderRef.get() == null) {
            context.unregisterComponentCallbacks(this)
        }
    }
}
