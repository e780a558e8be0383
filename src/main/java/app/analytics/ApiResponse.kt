/*
 * Holds one AnalyticsEvent's response; only code 0 counts as success.
 */
package app.analytics

import okhttp3.Headers

class ApiResponse(
    val request: AnalyticsEvent,
    val body: Any?,
    val code: Int,
    val message: String,
    val headers: Headers?
) {
    val isSuccess: Boolean get() = code == 0
}
