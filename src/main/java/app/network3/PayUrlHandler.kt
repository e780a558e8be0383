package app.network3

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.banner3.BannerMultiHolder
import app.http.HttpClientHelper
import app.interceptor.Interceptor
import app.request.StateHolder
import app.store.Chain
import java.io.IOException

class PayUrlHandler : Interceptor() {
    override fun handleRequest(event: Chain<AnalyticsEvent>) {
        val data = event.value
        when (data.url) {
            "https://" -> {
                val holder = StateHolder()
                holder.request = data
                holder.callback = NetworkErrorHandler(this, event)
                val httpClientHelper = HttpClientHelper(holder)
                try {
                    httpClientHelper.dispatcher().call(BannerMultiHolder(httpClientHelper, 23))
                } catch (e: IllegalArgumentException) {
                    val callback = httpClientHelper.holder.callback as NetworkErrorHandler?
                    callback?.reportFailure(IOException(e.message))
                }
            }
            "trpc://" -> {

            }
        }
    }

    /**
     * Passes the response on to the chain; a null event drops it.
     */
    override fun respond(event: Chain<AnalyticsEvent>?, response: ApiResponse) {
        event?.proceed(response)
    }
}
