package decoding

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.BitmapDrawable
import androidx.exifinterface.media.ExifInterface
import fetching.SourceFetchResult
import java.io.ByteArrayInputStream
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import support.DecodeOptions

/**
 * Decodes with Android's BitmapFactory, at most [parallelism] images at once. The image is
 * sampled down by powers of two while it still covers the requested size, and turned to its EXIF
 * orientation as [exifOrientationPolicy] says.
 */
class BitmapDecoderFactory(
    parallelism: Int,
    private val exifOrientationPolicy: ExifOrientationPolicy,
) : DecoderFactory {
    private val permits = Semaphore(parallelism.coerceAtLeast(1))

    override fun create(result: SourceFetchResult, options: DecodeOptions): Decoder = object : Decoder {
        override suspend fun decode(): DecodeResult = permits.withPermit { decode(result, options) }
    }

    private fun decode(result: SourceFetchResult, options: DecodeOptions): DecodeResult {
        val bytes = result.source.use { it.readByteArray() }
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            throw IllegalStateException("BitmapFactory could not read the image's bounds.")
        }
        val rotation = if (respectsExif(result.mimeType ?: bounds.outMimeType)) {
            ExifInterface(ByteArrayInputStream(bytes)).rotationDegrees
        } else {
            0
        }
        // A quarter turn swaps the sides the requested size is compared against.
        val turned = rotation == 90 || rotation == 270
        val srcWidth = if (turned) bounds.outHeight else bounds.outWidth
        val srcHeight = if (turned) bounds.outWidth else bounds.outHeight
        val sampleSize = sampleSize(srcWidth, srcHeight, options.size.width, options.size.height)
        val decodeOptions = BitmapFactory.Options().apply {
            inSampleSize = sampleSize
            // A hardware bitmap cannot be drawn into the turned copy: a turned image decodes in software.
            inPreferredConfig = if (rotation != 0 && options.config == Bitmap.Config.HARDWARE) {
                Bitmap.Config.ARGB_8888
            } else {
                options.config
            }
        }
        var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
            ?: throw IllegalStateException("BitmapFactory returned a null bitmap.")
        if (rotation != 0) {
            val matrix = Matrix().apply { postRotate(rotation.toFloat()) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        bitmap.density = options.context.resources.displayMetrics.densityDpi
        return DecodeResult(BitmapDrawable(options.context.resources, bitmap), sampleSize > 1)
    }

    private fun respectsExif(mimeType: String?): Boolean = when (exifOrientationPolicy) {
        ExifOrientationPolicy.IGNORE -> false
        ExifOrientationPolicy.RESPECT_ALL -> true
        ExifOrientationPolicy.RESPECT_PERFORMANCE ->
            mimeType == "image/jpeg" || mimeType == "image/webp" || mimeType == "image/heic" || mimeType == "image/heif"
    }

    private fun sampleSize(srcWidth: Int, srcHeight: Int, dstWidth: Int, dstHeight: Int): Int {
        var sample = 1
        while (srcWidth / (sample * 2) >= dstWidth && srcHeight / (sample * 2) >= dstHeight) {
            sample *= 2
        }
        return sample
    }
}
