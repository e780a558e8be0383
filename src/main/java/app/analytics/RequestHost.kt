package app.analytics

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/** The host of a request's base url (AnalyticsEvent.hostState). */
class RequestHost(private val baseUrl: String?) {
    /** The base url's host, else the base url as given (empty without one). */
    fun scopeName(): String = baseUrl?.toHttpUrlOrNull()?.host ?: baseUrl.orEmpty()
}
