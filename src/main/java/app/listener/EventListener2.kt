package app.listener

import app.analytics.ApiResponse
import app.store.Chain

/** A listener of a request chain: sees the request going down and the response coming back. */
interface EventListener2 {
    /** The request reached this listener; it passes it on with chain.start. */
    fun onStart(chain: Chain<*>)

    /** The response came back to this listener's link; it passes it up with chain.complete. */
    fun onEvent(chain: Chain<*>?, apiResponse: ApiResponse)
}
