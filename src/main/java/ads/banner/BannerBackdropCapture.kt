/*
 * Takes a small bitmap snapshot of a view that is fully on screen, for use as a banner backdrop.
 * The snapshot is scaled to at most 128 pixels wide and 64 high. Below API 26 the view is drawn
 * into a scaled canvas; newer devices copy window pixels with PixelCopy and suspend until it
 * answers. Any failure recycles the bitmap and yields null.
 */
package ads.banner

import android.app.Activity
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import android.util.Log
import kotlinx.coroutines.Deferred
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.roundToInt

abstract class BannerBackdropCapture {
    var scope: Deferred<*>? = null

    suspend fun captureBackdrop(anchor: View): Bitmap? {
        val targetWidth = 128
        // A view that is not laid out or is detached has nothing to draw, so capture is skipped.
        if (anchor.width <= 0 || anchor.height <= 0 || !anchor.isAttachedToWindow) {
            return null
        }
        val visibleFrame = Rect()
        // Only a fully visible view is captured.
        if (!anchor.getLocalVisibleRect(visibleFrame) || visibleFrame != Rect(0, 0, anchor.width, anchor.height)) {
            return null
        }
        val captureWidth = minOf(anchor.width, targetWidth)
        // Keeps the aspect ratio: a 360x50 view gives 128 wide and round(50*128/360)=18 high,
        // while a 100x400 view gives 100 wide and a height of 400 clamped to 64.
        val captureHeight =
            (anchor.height.toFloat() * captureWidth.toFloat() / anchor.width).roundToInt().coerceIn(1, 64)
        val bitmap = Bitmap.createBitmap(captureWidth, captureHeight, Bitmap.Config.ARGB_8888)
        return try {
            // PixelCopy.request taking a Window exists only from API 26.
            if (Build.VERSION.SDK_INT < 26) {
                val canvas = Canvas(bitmap)
                canvas.scale(captureWidth.toFloat() / anchor.width, captureHeight.toFloat() / anchor.height)
                anchor.draw(canvas)
                bitmap
            } else {
                val location = IntArray(2)
                anchor.getLocationInWindow(location)
                // Bounds are in window coordinates and include the view's scale; PixelCopy scales
                // this region into the smaller bitmap.
                val sourceBounds = Rect(
                    location[0],
                    location[1],
                    (anchor.width * anchor.scaleX).roundToInt() + location[0],
                    location[1] + (anchor.height * anchor.scaleY).roundToInt()
                )
                val window = findWindow(anchor) ?: throw IllegalStateException("no window for view")
                val result = suspendCoroutine<Int> { continuation ->
                    PixelCopy.request(
                        window,
                        sourceBounds,
                        bitmap,
                        PixelCopy.OnPixelCopyFinishedListener { copyResult -> continuation.resume(copyResult) },
                        Handler(Looper.getMainLooper())
                    )
                }
                // 0 is PixelCopy.SUCCESS; any other result goes to the catch below.
                if (result != 0) {
                    throw IllegalStateException("banner backdrop capture failed, result[$result]")
                }
                bitmap
            }
        } catch (e: Exception) {
            bitmap.recycle()
            Log.d("BannerBackdropCapture", "banner backdrop capture unavailable, reason[" + e.message + "]")
            null
        }
    }

    /**
     * Walks the ContextWrapper chain to the Activity; a view whose context has no Activity yields
     * null, which makes the capture fail.
     */
    private fun findWindow(view: View): Window? {
        var context = view.context
        while (context is ContextWrapper) {
            if (context is Activity) return context.window
            context = context.baseContext
        }
        return null
    }
}
