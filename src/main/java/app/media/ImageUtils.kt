/*
 * Collects constants and small helpers used while loading images into views. The API-level checks
 * choose bitmap configurations once, when the file's class is initialized. The only stateful
 * helper stores a request manager in a view tag so later calls for the same view reuse it.
 */
package app.media

import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import android.widget.ImageView

import coil.base.R

import com.bumptech.glide.d_2

import java.io.Closeable

import okhttp3.Headers

import graphics.BitmapConfigs
import request.RequestManager
import size.PixelDimension
import size.Scale

/**
 * RGBA_F16 is offered only from API 26, so older devices get ARGB_8888 alone.
 */
@JvmField
val SUPPORTED_BITMAP_CONFIGS: Array<Bitmap.Config> = if (Build.VERSION.SDK_INT >= 26) {
    arrayOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
} else {
    arrayOf(Bitmap.Config.ARGB_8888)
}

@JvmField
val DEFAULT_BITMAP_CONFIG: Bitmap.Config =
    if (Build.VERSION.SDK_INT >= 26) BitmapConfigs.forApi26() else Bitmap.Config.ARGB_8888

@JvmField
val EMPTY_HEADERS: Headers = Headers.Builder().build()

/**
 * Runtime exceptions from close() still propagate; only checked exceptions are ignored.
 */
fun Closeable.closeQuietly() {
    try {
        close()
    } catch (e: RuntimeException) {
        throw e
    } catch (e: Exception) {
    }
}

// Strips fragment, query and path, then looks up the extension
fun MimeTypeMap.getMimeTypeFromUrl(url: String?): String? {
    // For example, a/b/pic.jpg?s=1#top loses the fragment and query, keeps pic.jpg and looks up
    // jpg. A last segment without a dot yields an empty extension.
    if (url != null && !url.isBlank()) {
        val withoutFragment = url.substringBefore('#')
        val withoutQuery = withoutFragment.substringBefore('?')
        return getMimeTypeFromExtension(withoutQuery.substringAfterLast('/').substringAfterLast('.', ""))
    }
    return null
}

fun ImageView.requestManager(): RequestManager {
    val current = getTag(R.id.coil_request_manager) as? RequestManager
    if (current == null) {
        // The second read inside synchronized keeps two threads that both missed the tag from
        // attaching two managers to one view.
        synchronized(this) {
            var manager = getTag(R.id.coil_request_manager) as? RequestManager
            if (manager == null) {
                manager = RequestManager(this)
                addOnAttachStateChangeListener(manager)
                setTag(R.id.coil_request_manager, manager)
            }
            return manager
        }
    }
    return current
}

fun Uri.isAssetUri(): Boolean {
    return scheme == "file" && pathSegments.firstOrNull() == "android_asset"
}

fun d_2.toPx(scale: Scale): Int {
    if (this is PixelDimension) {
        return px
    }
    return when (scale) {
        Scale.FILL -> Int.MIN_VALUE
        Scale.FIT -> Int.MAX_VALUE
    }
}
