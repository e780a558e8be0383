// Stand-in: media3's MediaItem (media3-common is not served here): the item a player is given, by its uri.
package androidx.media3.common

import android.net.Uri

class MediaItem private constructor(@JvmField val uri: Uri) {
    companion object {
        @JvmStatic
        fun fromUri(uri: String): MediaItem = MediaItem(Uri.parse(uri))
    }
}
