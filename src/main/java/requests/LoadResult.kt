package requests

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache

/** What a load ended with: the drawable to show and the request it answers. */
sealed class LoadResult {
    abstract val drawable: Drawable?
    abstract val request: LoadRequest
}

/**
 * A loaded image. [memoryCacheKey] is the key it is (or would be) kept under in the memory cache;
 * [fromMemoryCache] tells a hit there; [isSampled] a source decoded below its own size.
 */
class LoadSuccess(
    override val drawable: Drawable,
    override val request: LoadRequest,
    @JvmField val memoryCacheKey: MemoryCache.Key?,
    @JvmField val fromMemoryCache: Boolean,
    @JvmField val isSampled: Boolean,
) : LoadResult()

/** A failed load: [drawable] is the request's error drawable (if any), [throwable] the cause. */
class LoadError(
    override val drawable: Drawable?,
    override val request: LoadRequest,
    @JvmField val throwable: Throwable,
) : LoadResult()
