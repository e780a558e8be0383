package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/** Decodes an image reader's stream. */
object BitmapDecoding {
    /**
     * Decodes [stream] with [options]. A bounds-only decode stops the reader's buffer from growing once the header is read: the
     * stream is read again from its start for the pixels.
     */
    @JvmStatic
    fun decodeStream(stream: InputStream, options: BitmapFactory.Options, reader: ImageReader): Bitmap? {
        val bitmap = BitmapFactory.decodeStream(stream, null, options)
        if (options.inJustDecodeBounds) {
            reader.fixMarkLimit()
        }
        return bitmap
    }
}
