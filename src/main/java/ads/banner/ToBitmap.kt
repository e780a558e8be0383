package ads.banner

import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import kotlin.coroutines.suspendCoroutine

/**
 * Copies what [window] shows of [view] into a new bitmap of the view's size (the step that
 * BitmapContinuation resumes; PixelCopyCallback hands the copy's result code back). A result other
 * than PixelCopy.SUCCESS recycles the bitmap and throws.
 */
suspend fun asBitmap(view: View, window: Window): Bitmap {
    val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
    val location = IntArray(2)
    view.getLocationInWindow(location)
    val bounds = Rect(location[0], location[1], location[0] + view.width, location[1] + view.height)
    val result = suspendCoroutine<Int> { continuation ->
        PixelCopy.request(window, bounds, bitmap, PixelCopyCallback(continuation), Handler(Looper.getMainLooper()))
    }
    if (result != PixelCopy.SUCCESS) {
        bitmap.recycle()
        throw IllegalStateException("view copy failed, result[$result]")
    }
    return bitmap
}
