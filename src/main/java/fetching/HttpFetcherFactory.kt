package fetching

import android.net.Uri
import android.webkit.MimeTypeMap
import coil.RealImageLoader
import java.io.IOException
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Call
import okhttp3.OkHttpClient
import okhttp3.Request
import support.DecodeOptions

/**
 * Fetches http(s) Uris with okhttp. The call factory comes from [callFactory] (an okhttp
 * Call.Factory); without one, a client is made over the disk cache in [diskCache] (an okhttp
 * Cache). When [respectCacheHeaders] is false a cached response is used however stale.
 */
class HttpFetcherFactory(
    private val callFactory: Lazy<*>,
    private val diskCache: Lazy<*>,
    private val respectCacheHeaders: Boolean,
) : FetcherFactory {

    override fun create(data: Any, options: DecodeOptions, imageLoader: RealImageLoader): Fetcher? {
        val uri = data as Uri
        if (uri.scheme != "http" && uri.scheme != "https") return null
        return object : Fetcher {
            override suspend fun fetch(): FetchResult = fetch(uri.toString())
        }
    }

    private val client: Call.Factory by lazy {
        callFactory.value as? Call.Factory
            ?: OkHttpClient.Builder().cache(diskCache.value as? okhttp3.Cache).build()
    }

    private fun fetch(url: String): FetchResult {
        val builder = Request.Builder().url(url)
        if (!respectCacheHeaders) {
            builder.cacheControl(CacheControl.Builder().maxStale(Int.MAX_VALUE, TimeUnit.SECONDS).build())
        }
        val response = client.newCall(builder.build()).execute()
        if (!response.isSuccessful) {
            response.close()
            throw IOException("HTTP ${response.code}: ${response.message}")
        }
        val body = response.body ?: throw IOException("HTTP ${response.code}: empty body")
        val mimeType = body.contentType()?.let { "${it.type}/${it.subtype}" }
            ?.takeUnless { it.startsWith("text/plain") }
            ?: MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(url),
            )
        return SourceFetchResult(body.source(), mimeType)
    }
}
