/*
 * A serializable snapshot of a response for the URL-keyed cache. It records the request scope, URL
 * and method plus the message, and for HTTPS-scope ResponseBody responses also the body bytes and
 * content type. toResponse turns the record back into an ApiResponse only for a request with the
 * same URL and method.
 */
package com.obsator.clientchannel.cache

import app.analytics.ApiResponse
import app.analytics.AnalyticsEvent
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException
import java.io.Serializable

internal class Entry @Throws(IOException::class) constructor(response: ApiResponse) : Serializable {
    val scope: String? = response.request.scope
    val url: String? = response.request.url
    val method: String? = response.request.method
    val message: String? = response.message
    var contentType: String? = null
    var bodyBytes: ByteArray? = null

    init {
        val body = response.body
        if ("https://" == scope && body is ResponseBody) {
            contentType = body.contentType()?.toString()
            // bytes() reads the whole body, so the original ResponseBody cannot be read again
            // afterwards.
            bodyBytes = body.bytes()
        }
    }

    fun toResponse(request: AnalyticsEvent): ApiResponse? {
        var body: Any? = bodyBytes
        if ("https://" == scope && bodyBytes != null) {
            body = bodyBytes!!.toResponseBody(contentType?.toMediaTypeOrNull())
        }
        if (url == request.url && method == request.method) {
            return ApiResponse(request, body, 0, message ?: "success.", Headers.headersOf())
        }
        return null
    }
}
