package request

import android.view.View
import coil.request.ViewTargetRequestDelegate
import requests.RequestHandle

/**
 * One view's image requests: keeps the current one, cancels it when the view leaves its window
 * and runs it again when the view is attached again. A new request replaces (and cancels) the
 * one before.
 */
class RequestManager(private val view: View) : View.OnAttachStateChangeListener {
    @JvmField
    var d: ViewTargetRequestDelegate? = null

    private var detached = false

    fun setRequest(delegate: ViewTargetRequestDelegate) {
        val previous = d
        if (previous != null && previous !== delegate) {
            previous.dispose()
        }
        d = delegate
    }

    /** A handle on the view's current load. */
    fun currentDisposable(): RequestHandle = RequestHandle(0, d?.f)

    /** Cancels the current load and forgets it. */
    fun dispose() {
        d?.dispose()
        d = null
    }

    override fun onViewAttachedToWindow(v: View) {
        if (detached) {
            detached = false
            d?.restart()
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        detached = true
        d?.dispose()
    }
}
