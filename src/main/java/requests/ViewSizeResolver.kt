package requests

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The size of a view target: its laid-out size less padding, a wrap-content side unbounded. While
 * the view has no size yet, waits for its next pre-draw pass that gives one.
 */
class ViewSizeResolver(private val view: View) : SizeResolver {

    override suspend fun resolve(): ImageSize {
        currentSize()?.let { return it }
        return suspendCancellableCoroutine { continuation ->
            val observer = view.viewTreeObserver
            val listener = object : ViewTreeObserver.OnPreDrawListener {
                private var resumed = false

                override fun onPreDraw(): Boolean {
                    val size = currentSize()
                    if (size != null) {
                        removeFrom(observer, this)
                        if (!resumed) {
                            resumed = true
                            continuation.resume(size)
                        }
                    }
                    return true
                }
            }
            observer.addOnPreDrawListener(listener)
            continuation.invokeOnCancellation { removeFrom(observer, listener) }
        }
    }

    private fun removeFrom(observer: ViewTreeObserver, listener: ViewTreeObserver.OnPreDrawListener) {
        if (observer.isAlive) {
            observer.removeOnPreDrawListener(listener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(listener)
        }
    }

    private fun currentSize(): ImageSize? {
        val params = view.layoutParams
        val width = side(params?.width ?: -1, view.width, view.paddingLeft + view.paddingRight) ?: return null
        val height = side(params?.height ?: -1, view.height, view.paddingTop + view.paddingBottom) ?: return null
        return ImageSize(width, height)
    }

    private fun side(paramSize: Int, viewSize: Int, padding: Int): Int? {
        if (paramSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
            return Int.MAX_VALUE
        }
        val fromParams = paramSize - padding
        if (fromParams > 0) {
            return fromParams
        }
        val fromView = viewSize - padding
        return if (fromView > 0) fromView else null
    }
}
