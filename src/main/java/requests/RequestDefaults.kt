package requests

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import transitions.NoTransition
import transitions.TransitionFactory

/**
 * The image loader's defaults: a request that sets none of these takes the loader's (the loader puts
 * its defaults on every request before running it).
 */
class RequestDefaults(
    @JvmField val dispatcher: CoroutineDispatcher = Dispatchers.IO,
    @JvmField val transitionFactory: TransitionFactory = NoTransition.FACTORY,
    @JvmField val bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888,
    @JvmField val placeholderResId: Int = 0,
    @JvmField val errorResId: Int = 0,
)
