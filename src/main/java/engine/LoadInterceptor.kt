package engine

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import app.memorycache.BitmapCache
import coil.RealImageLoader
import coil.memory.MemoryCache
import decoding.DecodeResult
import fetching.DrawableFetchResult
import fetching.SourceFetchResult
import kotlinx.coroutines.withContext
import requests.ImageSize
import requests.LoadRequest
import requests.LoadResult
import requests.LoadSuccess
import support.DecodeOptions
import support.RequestSupport
import util.SystemCallbacks

/**
 * The last step of every load: maps the data, looks in the memory cache, else fetches and
 * decodes on the request's dispatcher and keeps the bitmap in the memory cache.
 */
class LoadInterceptor(
    private val imageLoader: RealImageLoader,
    @JvmField val systemCallbacks: SystemCallbacks,
    private val requestService: RequestSupport,
) : Interceptor {

    override suspend fun intercept(chain: Interceptor.Chain): LoadResult {
        val request = chain.request
        val options = requestService.options(request, chain.size)
        val data = mapData(request.data, options)
        val cacheKey = cacheKey(data, options)
        val cache = imageLoader.memoryCache.value as? BitmapCache
        if (cacheKey != null && cache != null) {
            val cached = cache.get(cacheKey)
            val sampled = cached?.extras?.get(EXTRA_IS_SAMPLED) as? Boolean ?: false
            if (cached != null && fits(cached.bitmap, sampled, chain.size)) {
                val drawable = BitmapDrawable(options.context.resources, cached.bitmap)
                return LoadSuccess(drawable, request, cacheKey, true, sampled)
            }
        }
        val decoded = withContext(request.dispatcher) { fetchAndDecode(request, data, options) }
        val bitmap = (decoded.drawable as? BitmapDrawable)?.bitmap
        if (cacheKey != null && cache != null && bitmap != null) {
            cache.put(cacheKey, bitmap, mapOf(EXTRA_IS_SAMPLED to decoded.isSampled))
        }
        return LoadSuccess(decoded.drawable, request, cacheKey, false, decoded.isSampled)
    }

    /** Runs every mapper whose type fits, in order, each on the previous one's output. */
    private fun mapData(data: Any, options: DecodeOptions): Any {
        var mapped = data
        for ((mapper, type) in imageLoader.components.mappers) {
            if (type.isAssignableFrom(mapped.javaClass)) {
                mapper.map(mapped, options)?.let { mapped = it }
            }
        }
        return mapped
    }

    private fun cacheKey(data: Any, options: DecodeOptions): MemoryCache.Key? {
        for ((keyer, type) in imageLoader.components.keyers) {
            if (type.isAssignableFrom(data.javaClass)) {
                keyer.key(data, options)?.let { return MemoryCache.Key(it) }
            }
        }
        return null
    }

    /** A cached bitmap serves a load unless it was sampled down below the size asked for. */
    private fun fits(bitmap: Bitmap, sampled: Boolean, size: ImageSize): Boolean {
        if (!sampled) return true
        if (size.isOriginal) return false
        return (size.width == Int.MAX_VALUE || bitmap.width >= size.width) &&
            (size.height == Int.MAX_VALUE || bitmap.height >= size.height)
    }

    private suspend fun fetchAndDecode(request: LoadRequest, data: Any, options: DecodeOptions): DecodeResult {
        val components = imageLoader.components
        var fetched: fetching.FetchResult? = null
        for ((factory, type) in components.fetchers) {
            if (!type.isAssignableFrom(data.javaClass)) continue
            val fetcher = factory.create(data, options, imageLoader) ?: continue
            fetched = fetcher.fetch()
            break
        }
        return when (val result = fetched ?: throw IllegalStateException("No fetcher for ${data.javaClass.name} (${request.data}).")) {
            is DrawableFetchResult -> DecodeResult(result.drawable, result.isSampled)
            is SourceFetchResult -> {
                val decoder = components.decoders.firstNotNullOfOrNull { it.create(result, options) }
                if (decoder == null) {
                    result.source.close()
                    throw IllegalStateException("No decoder for ${result.mimeType} (${request.data}).")
                }
                decoder.decode()
            }
        }
    }

    private companion object {
        const val EXTRA_IS_SAMPLED = "coil#is_sampled"
    }
}
