package fetching

import android.graphics.drawable.Drawable
import coil.RealImageLoader
import okio.BufferedSource
import support.DecodeOptions

/** Fetches one load's data: its bytes to decode, or a drawable ready to show. */
interface Fetcher {
    suspend fun fetch(): FetchResult
}

/** Makes the fetcher of a piece of data, or null when this factory does not handle it. */
interface FetcherFactory {
    fun create(data: Any, options: DecodeOptions, imageLoader: RealImageLoader): Fetcher?
}

/** What a fetcher gives. */
sealed class FetchResult

/** Bytes to decode, with their MIME type when known. */
class SourceFetchResult(@JvmField val source: BufferedSource, @JvmField val mimeType: String?) : FetchResult()

/** A drawable as it is; [isSampled] when it is smaller than its source. */
class DrawableFetchResult(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean) : FetchResult()
