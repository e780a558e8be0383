package mapping

import android.content.ContentResolver
import android.net.Uri
import java.io.File
import java.nio.ByteBuffer
import support.DecodeOptions

/**
 * Turns a load's data into a form a fetcher takes; null leaves it as it is. Kinds: 0 a byte array
 * into a ByteBuffer, 1 a file Uri (not an asset) into a File, 2 an HTTP URL into its string, 3 a
 * drawable resource id into an android.resource Uri, 4 an android.resource Uri naming its resource
 * (type/name) into one with the id, 5 a string into a Uri.
 */
class DataMapper(private val kind: Int) {

    fun map(data: Any, options: DecodeOptions): Any? = when (kind) {
        0 -> ByteBuffer.wrap(data as ByteArray)
        1 -> fileOf(data as Uri)
        2 -> data.toString()
        3 -> resourceUri(data as Int, options)
        4 -> resourceIdUri(data as Uri, options)
        5 -> Uri.parse(data as String)
        else -> null
    }

    private fun fileOf(uri: Uri): File? {
        val scheme = uri.scheme
        if (scheme != null && scheme != ContentResolver.SCHEME_FILE) return null
        val path = uri.path ?: return null
        if (!path.startsWith('/')) return null
        if (uri.pathSegments.firstOrNull() == "android_asset") return null
        return File(path)
    }

    private fun resourceUri(resId: Int, options: DecodeOptions): Uri? {
        val context = options.context
        try {
            context.resources.getResourceEntryName(resId)
        } catch (e: android.content.res.Resources.NotFoundException) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$resId")
    }

    private fun resourceIdUri(uri: Uri, options: DecodeOptions): Uri? {
        if (uri.scheme != ContentResolver.SCHEME_ANDROID_RESOURCE) return null
        val packageName = uri.authority
        if (packageName.isNullOrBlank()) return null
        val segments = uri.pathSegments
        if (segments.size != 2) return null
        val resources = options.context.packageManager.getResourcesForApplication(packageName)
        val id = resources.getIdentifier(segments[1], segments[0], packageName)
        if (id == 0) {
            throw IllegalStateException("Invalid android.resource URI: $uri")
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$id")
    }
}
