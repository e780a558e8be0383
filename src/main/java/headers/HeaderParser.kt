package headers

import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import java.io.IOException
import java.io.InputStream

/** Reads an image's header: whether it knows the format, the image's type and its EXIF orientation. */
interface HeaderParser {
    @Throws(IOException::class)
    fun matches(stream: InputStream, arrayPool: ArrayPool): Boolean

    @Throws(IOException::class)
    fun getType(stream: InputStream): ImageHeaderParser.ImageType

    /** The EXIF orientation, or [ImageHeaderParser.UNKNOWN_ORIENTATION]. */
    @Throws(IOException::class)
    fun getOrientation(stream: InputStream, arrayPool: ArrayPool): Int
}
