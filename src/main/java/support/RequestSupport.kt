package support

import android.graphics.Bitmap
import android.os.Build
import coil.RealImageLoader
import requests.LoadError
import requests.LoadRequest
import util.DrawableLookup
import util.SystemCallbacks

/** Request helpers of the image loader: a load's decode options and its error result. */
class RequestSupport(
    @JvmField val imageLoader: RealImageLoader,
    @JvmField val systemCallbacks: SystemCallbacks,
) {
    /** The options [request] decodes with at [size]; hardware bitmaps only where the platform has them. */
    fun options(request: LoadRequest, size: requests.ImageSize): DecodeOptions {
        var config = request.bitmapConfig
        if (Build.VERSION.SDK_INT < 26 && config == Bitmap.Config.HARDWARE) {
            config = Bitmap.Config.ARGB_8888
        }
        return DecodeOptions(request.context, config, size)
    }

    companion object {
        /** The failure of [request] with [throwable], showing the request's error drawable. */
        @JvmStatic
        fun errorResult(request: LoadRequest, throwable: Throwable): LoadError {
            val drawable = DrawableLookup.resolve(request, request.errorResId)
            return LoadError(drawable, request, throwable)
        }
    }
}
