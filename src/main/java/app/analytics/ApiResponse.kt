package app.analytics

import okhttp3.Headers

class ApiResponse(
    val event: AnalyticsEvent?,
    val body: Any?,
    val code: Int,
    val message: String,
    val headers: Headers?
) {
    /**
     * Only a code of exactly zero counts as success; every other value, negative included, is a
     * failure.
     */
    fun isSuccess(): Boolean = code == 0
}
