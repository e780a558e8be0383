package app.interceptor

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.listener.EventListener2
import app.store.Chain

/**
 * A listener of a request chain written in request/response form: [handleRequest] gets the link
 * the request reached, [respond] the answer that came back to it.
 */
abstract class Interceptor : EventListener2 {
    abstract fun handleRequest(event: Chain<AnalyticsEvent>)

    abstract fun respond(event: Chain<AnalyticsEvent>?, response: ApiResponse)

    @Suppress("UNCHECKED_CAST")
    override fun onStart(chain: Chain<*>) = handleRequest(chain as Chain<AnalyticsEvent>)

    @Suppress("UNCHECKED_CAST")
    override fun onEvent(chain: Chain<*>?, apiResponse: ApiResponse) = respond(chain as Chain<AnalyticsEvent>?, apiResponse)
}
