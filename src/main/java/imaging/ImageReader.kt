package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import java.io.IOException

/** Reads one image's header and pixels from a source that can be read again from its start. */
interface ImageReader {
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap?

    @Throws(IOException::class)
    fun getImageType(): ImageHeaderParser.ImageType

    @Throws(IOException::class)
    fun getImageOrientation(): Int

    /** Whether one of the reader's header parsers knows the image. */
    @Throws(IOException::class)
    fun anyParserMatches(): Boolean

    /** Stops the buffer from growing past what it holds now (after the bounds are read). */
    fun fixMarkLimit()
}
