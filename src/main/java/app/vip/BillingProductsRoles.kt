// Roles of BillingProducts that nothing builds or calls, set aside unchanged (out of the build).
package app.vip

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.network.ResponseInterceptor
import okhttp3.ResponseBody

internal object BillingProductsRoles : ResponseInterceptor {
    // Successful responses keep their body only when it is JSON; anything else becomes an error response.
    override fun intercept(request: AnalyticsEvent, response: ApiResponse): ApiResponse {
        if (!response.isSuccess) return response
        // Bodies that are not a ResponseBody pass through unchanged.
        val body = response.body as? ResponseBody ?: return response
        // use closes the body on every path. Only type and subtype are compared, so parameters
        // such as charset don't matter. string() consumes the body, so a new response carries the
        // text.
        val raw = body.use { source ->
            source.contentType()?.takeIf { it.type == "application" && it.subtype == "json" }
                ?.let { source.string() }
        }
        // Non-JSON content becomes code 1 with a null body and a fixed message.
        return ApiResponse(request, raw, if (raw != null) response.code else 1,
            if (raw != null) response.message else "会员响应格式不可用", response.headers)
    }
}
