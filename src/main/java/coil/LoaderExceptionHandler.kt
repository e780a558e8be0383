package coil

import android.util.Log
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/** Logs a failure that escapes a load of [imageLoader]'s scope, so it does not crash the app. */
class LoaderExceptionHandler(private val imageLoader: RealImageLoader) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e("RealImageLoader", "A load of $imageLoader failed.", exception)
    }
}
