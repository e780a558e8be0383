package imaging

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/** Decodes an image reader's stream. */
object BitmapDecoding {
    /**
     * Decodes [stream] with [options]. A bounds-only decode first stops the reader's buffer from growing: the
     * stream is read again from its start for the pixels.
     */
    @JvmStatic
    fun decodeStream(stream: InputStream, options: BitmapFactory.Options, reader: ImageReader): Bitmap? {
        if (options.inJustDecodeBounds) {
            reader.fixMarkLimit()
        }
        return BitmapFactory.decodeStream(stream, null, options)
    }
}
