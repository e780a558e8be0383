package headerutil

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import headers.HeaderParser
import java.io.IOException
import java.io.InputStream

/** Asks a list of header parsers in turn; the first that knows the image answers. */
object HeaderParsers {
    /** How far a parser may read into the header and the stream still be reset: 5 MB. */
    private const val MARK_READ_LIMIT = 5 * 1024 * 1024

    @JvmStatic
    @Throws(IOException::class)
    fun getType(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): ImageHeaderParser.ImageType {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        stream.mark(MARK_READ_LIMIT)
        for (parser in parsers) {
            val type = try {
                when (parser) {
                    is HeaderParser -> parser.getType(stream)
                    is ImageHeaderParser -> parser.getType(stream)
                    else -> ImageHeaderParser.ImageType.UNKNOWN
                }
            } finally {
                stream.reset()
            }
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    @JvmStatic
    @Throws(IOException::class)
    fun getOrientation(parsers: List<*>, stream: InputStream?, arrayPool: ArrayPool): Int {
        if (stream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION
        }
        stream.mark(MARK_READ_LIMIT)
        for (parser in parsers) {
            val orientation = try {
                when (parser) {
                    is HeaderParser -> parser.getOrientation(stream, arrayPool)
                    is ImageHeaderParser -> parser.getOrientation(stream, arrayPool)
                    else -> ImageHeaderParser.UNKNOWN_ORIENTATION
                }
            } finally {
                stream.reset()
            }
            if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                return orientation
            }
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION
    }
}
