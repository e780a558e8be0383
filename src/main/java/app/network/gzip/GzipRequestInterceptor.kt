/*
 * Gzip-compresses outgoing request bodies on the fly. Requests pass through unchanged when they
 * have no body, already carry a Content-Encoding header, or have a multipart/form-data body. Every
 * other request is rebuilt with Content-Encoding: gzip and its body wrapped in GzipRequestBody,
 * which reports an unknown length of -1.
 */
package app.network.gzip

import android.text.TextUtils
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.internal.http.RealInterceptorChain

class GzipRequestInterceptor : Interceptor {
    @Throws(
        IOException::class
    )
    override fun intercept(chain: Interceptor.Chain): Response {
        // The chain must be OkHttp's RealInterceptorChain; any other Chain implementation makes
        // this cast throw ClassCastException.
        val realChain = chain as RealInterceptorChain
        val currentChain = realChain
        val original = currentChain.request()
        val request = original
        val body = request.body
        val originalBody = body
        val contentEncoding = request.header("Content-Encoding")
        if (originalBody == null) return currentChain.proceed(request)
        // Any existing encoding is left as set, so a body is never compressed twice.
        if (contentEncoding != null) return currentChain.proceed(request)
        val requiredBody = request.body!!
        val checkedBody = requiredBody
        // multipart form uploads are sent uncompressed
        if (TextUtils.equals(checkedBody.contentType()?.type, "multipart") && TextUtils.equals(
                checkedBody.contentType()?.subtype,
                "form-data"
            )
        ) {
            return currentChain.proceed(request)
        }
        val builder = original.newBuilder().also {
            val gzipTarget = originalBody
            val requestBuilder = it
            requestBuilder.header("Content-Encoding", "gzip")
            val sourceRequest = request
            val wrappedBody = gzipTarget
            val method = sourceRequest.method
            val gzipBody = GzipRequestBody(wrappedBody)
            // The method is kept and only the body is replaced by the compressing wrapper.
            requestBuilder.method(method, gzipBody as RequestBody)
        }
        val gzipBuilder = builder
        val built = gzipBuilder.build()
        val gzipRequest = built
        return currentChain.proceed(gzipRequest)
    }
}
