package keying

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri
import support.DecodeOptions

/** A Uri's key is the Uri; a resource Uri's also tells night mode, since its image may differ. */
class UriKeyer : Keyer {
    override fun key(data: Any, options: DecodeOptions): String? {
        val uri = data as Uri
        if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            val nightMode = options.context.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
            return "$uri-$nightMode"
        }
        return uri.toString()
    }
}
