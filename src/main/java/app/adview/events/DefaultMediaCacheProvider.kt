package app.adview.events

import io.bidmachine.rendering.Rendering
import io.bidmachine.util.cache.MediaFileCacheManager

/**
 * Returns the media file cache manager from the provider registered with [Rendering],
 * or `null` if no provider is set.
 */
object DefaultMediaCacheProvider : () -> MediaFileCacheManager? {
    /**
     * The registered provider is looked up and called on every invocation; nothing is cached here.
     */
    override fun invoke(): MediaFileCacheManager? {
        return Rendering.getMediaFileCacheManagerProvider()?.invoke()
    }
}
