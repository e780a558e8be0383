package app.image

import android.content.Context

/** Options of one image load: the url and whether the image may come from or go to the cache. */
class ImageOptionsBuilder(val context: Context) {
    var url: String? = null
    var cacheEnabled: Boolean = true

    fun build(): ImageOptions = ImageOptions(url, cacheEnabled)

    class ImageOptions(val url: String?, val cacheEnabled: Boolean)
}
