package app.task

import app.analytics.AnalyticsEvent
import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.channel.ChannelConfig
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.protobuf.nano.MessageNano
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Sends one client-channel request and hands its answer to the callbacks: the start hook first,
 * then the response to the success listener when the HTTP call and the body's retcode field
 * (event.codeKey) both succeed, else (code, message) to the failure listeners. The request runs on
 * the calling thread; the response and failure callbacks run on the main thread, where callers touch
 * their views.
 * The API host is the config's primary host; the setting `obsator.api.host` (system property)
 * points it elsewhere, e.g. at this machine in tests.
 */
class ExpTask(val callbacks: ExpCallbacks, val event: AnalyticsEvent) : Runnable {

    override fun run() {
        callbacks.listener?.onStart()
        val response = try {
            send()
        } catch (e: Exception) {
            ApiResponse(event, null, 1, "Network request error. " + (e.message ?: "unknown error."), Headers.headersOf())
        }
        val retcode = response.body?.let { readCode(it) }
        if (Looper.myLooper() == Looper.getMainLooper()) deliver(response, retcode)
        else Handler(Looper.getMainLooper()).post { deliver(response, retcode) }
    }

    private fun deliver(response: ApiResponse, retcode: Int?) {
        if (response.isSuccess && response.body != null && (retcode == null || retcode == 0)) {
            callbacks.errorHandler?.onResponse(response)
        } else {
            val code = if (!response.isSuccess) response.code else retcode ?: -1
            val message = if (!response.isSuccess || response.body == null) response.message else "retcode $code"
            callbacks.dispatchError(code, message)
            callbacks.dispatchErrorWithRequest(event, code, message)
        }
    }

    /** Sends the request and returns its answer without the callbacks (a failed connection throws IOException). */
    fun execute(): ApiResponse = send()

    private fun send(): ApiResponse {
        val config = event.config as? ChannelConfig ?: ExpCallbacks.sharedCallback
        val host = System.getProperty("obsator.api.host") ?: event.baseUrl ?: config?.getPrimaryHost()
            ?: throw IOException("no api host")
        val url = event.url?.takeIf { it.startsWith("http") } ?: (host.trimEnd('/') + "/" + event.path.orEmpty())
        val body = event.body
        val requestBody = if (body is MessageNano) {
            MessageNano.toByteArray(body).toRequestBody("application/x-protobuf".toMediaType())
        } else {
            val contentType = event.contentType ?: config?.getContentType() ?: "application/json; charset=utf-8"
            (if (body == null || body is Unit) "{}" else gson.toJson(body)).toRequestBody(contentType.toMediaType())
        }
        // Header values go as they are, non-ASCII text (a country name in the request's head info) as UTF-8.
        val headers = Headers.Builder()
        config?.getHeaders()?.forEach { (k, v) -> headers.removeAll(k).addUnsafeNonAscii(k, v) }
        event.headers?.forEach { (k, v) -> headers.removeAll(k).addUnsafeNonAscii(k, v) }
        val builder = Request.Builder().url(url).headers(headers.build())
        val method = event.method ?: config?.getMethod() ?: "POST"
        if (method == "GET") builder.get() else builder.method(method, requestBody)
        client.newCall(builder.build()).execute().use { rsp ->
            if (!rsp.isSuccessful) {
                return ApiResponse(event, null, rsp.code, rsp.message, rsp.headers)
            }
            val bytes = rsp.body?.bytes() ?: ByteArray(0)
            return ApiResponse(event, parse(bytes), 0, rsp.message, rsp.headers)
        }
    }

    /** Reads the body as event.responseType: a nano message from its bytes, text, or JSON. */
    private fun parse(bytes: ByteArray): Any? {
        val type = event.responseType ?: return String(bytes, Charsets.UTF_8)
        if (type is Class<*> && MessageNano::class.java.isAssignableFrom(type)) {
            val message = type.getDeclaredConstructor().newInstance() as MessageNano
            return MessageNano.mergeFrom(message, bytes)
        }
        val text = String(bytes, Charsets.UTF_8)
        return if (type == String::class.java) text else gson.fromJson<Any?>(text, type)
    }

    /** The body's retcode field named by event.codeKey; null when none is named or found. */
    private fun readCode(body: Any): Int? {
        val key = event.codeKey ?: return null
        return runCatching {
            body.javaClass.getField(key).let { (it.get(body) as Number).toInt() }
        }.getOrNull()
    }

    companion object {
        private val gson = Gson()
        private val client = OkHttpClient.Builder().connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS).build()
    }
}
