package decoding

import android.graphics.drawable.Drawable
import fetching.SourceFetchResult
import support.DecodeOptions

/** Decodes fetched bytes into a drawable. */
interface Decoder {
    suspend fun decode(): DecodeResult
}

/** Makes the decoder of one fetched source, or null when this factory cannot decode it. */
interface DecoderFactory {
    fun create(result: SourceFetchResult, options: DecodeOptions): Decoder?
}

/** A decoded image; [isSampled] when it was decoded below its source's size. */
class DecodeResult(@JvmField val drawable: Drawable, @JvmField val isSampled: Boolean)
