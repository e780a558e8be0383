package app.request

import app.analytics.AnalyticsEvent

/** One HTTP call's state: the request to send and the callback its answer goes to. */
class StateHolder {
    @JvmField
    var request: AnalyticsEvent? = null

    @JvmField
    var callback: Any? = null
}
