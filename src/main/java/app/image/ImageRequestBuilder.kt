package app.image

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** Builds the image request that loads a drawable through Glide. */
class ImageRequestBuilder(val context: Context) {

    fun build(): ImageRequest = ImageRequest(context.applicationContext ?: context)

    class ImageRequest(private val context: Context) {
        /**
         * Loads the image the options name, blocking (run it off the main thread); answers null when
         * there is no url or the load fails.
         */
        fun execute(options: ImageOptionsBuilder.ImageOptions): Drawable? {
            val url = options.url ?: return null
            return try {
                Glide.with(context)
                    .load(url)
                    .skipMemoryCache(!options.cacheEnabled)
                    .diskCacheStrategy(if (options.cacheEnabled) DiskCacheStrategy.AUTOMATIC else DiskCacheStrategy.NONE)
                    .submit()
                    .get()
            } catch (e: Exception) {
                null
            }
        }
    }
}
