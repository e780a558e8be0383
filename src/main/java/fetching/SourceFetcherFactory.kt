package fetching

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import android.webkit.MimeTypeMap
import androidx.core.content.ContextCompat
import coil.RealImageLoader
import java.io.File
import java.nio.ByteBuffer
import okio.Buffer
import okio.buffer
import okio.source
import support.DecodeOptions

/**
 * Fetches local data. Kinds: 0 an asset Uri (file:///android_asset/...), 1 a Bitmap, 2 a
 * ByteBuffer, 3 a content Uri, 4 a Drawable, 5 a File, 6 an android.resource Uri with a resource id
 * (an XML drawable is inflated, other resources read as bytes). A Uri of another kind is left to
 * the next factory.
 */
class SourceFetcherFactory(private val kind: Int) : FetcherFactory {

    override fun create(data: Any, options: DecodeOptions, imageLoader: RealImageLoader): Fetcher? {
        when (kind) {
            0 -> if (!isAsset(data as Uri)) return null
            3 -> if ((data as Uri).scheme != ContentResolver.SCHEME_CONTENT) return null
            6 -> if ((data as Uri).scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        }
        return object : Fetcher {
            override suspend fun fetch(): FetchResult = fetch(data, options)
        }
    }

    private fun isAsset(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && uri.pathSegments.firstOrNull() == "android_asset"

    private fun fetch(data: Any, options: DecodeOptions): FetchResult {
        val context = options.context
        return when (kind) {
            0 -> {
                val path = (data as Uri).pathSegments.drop(1).joinToString("/")
                SourceFetchResult(context.assets.open(path).source().buffer(), mimeOf(path))
            }
            1 -> DrawableFetchResult(BitmapDrawable(context.resources, data as Bitmap), false)
            2 -> SourceFetchResult(Buffer().apply { write((data as ByteBuffer).duplicate()) }, null)
            3 -> {
                val uri = data as Uri
                val stream = context.contentResolver.openInputStream(uri)
                    ?: throw IllegalStateException("Unable to open '$uri'.")
                SourceFetchResult(stream.source().buffer(), context.contentResolver.getType(uri))
            }
            4 -> DrawableFetchResult(data as Drawable, false)
            5 -> {
                val file = data as File
                SourceFetchResult(file.source().buffer(), mimeOf(file.name))
            }
            else -> fetchResource(data as Uri, options)
        }
    }

    private fun fetchResource(uri: Uri, options: DecodeOptions): FetchResult {
        val packageName = uri.authority ?: throw IllegalStateException("Invalid android.resource URI: $uri")
        val resId = uri.pathSegments.lastOrNull()?.toIntOrNull()
            ?: throw IllegalStateException("Invalid android.resource URI: $uri")
        val context = options.context
        val resources = if (packageName == context.packageName) {
            context.resources
        } else {
            context.packageManager.getResourcesForApplication(packageName)
        }
        val value = TypedValue()
        resources.getValue(resId, value, true)
        val path = value.string?.toString().orEmpty()
        if (path.endsWith(".xml")) {
            val drawable = if (packageName == context.packageName) {
                ContextCompat.getDrawable(context, resId)
            } else {
                resources.getDrawable(resId, null)
            } ?: throw IllegalStateException("Invalid resource ID: $resId")
            return DrawableFetchResult(drawable, false)
        }
        return SourceFetchResult(resources.openRawResource(resId, value).source().buffer(), mimeOf(path))
    }

    private fun mimeOf(name: String): String? {
        val extension = name.substringAfterLast('.', "")
        return if (extension.isEmpty()) null else MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    }
}
