/*
 * Sends Beacon report requests and hands each result to Beacon's callback. sendRequest passes the
 * entity's content through b_2.a and reads it as a RequestPackageV2. It splits the events into
 * tagged asdk events and host events, then posts each non-empty subset by re-serializing the same
 * package with only that subset. The asdk subset is tried up to three times against hosts from
 * ASDKManager. The host subset is posted once, and only when reportEs is on. applyServerTime
 * replaces each successful body with a package rebuilt from ReportConfig.responseTemplate. When
 * nothing is posted, request builds that package locally.
 */
package app.report2

import android.text.TextUtils
import android.util.Log
import app.log.VerificationLogger
import app.report.EsReportSettings
import com.tencent.beacon.base.net.BResponse
import com.tencent.beacon.base.net.adapter.AbstractNetAdapter
import com.tencent.beacon.base.net.call.Callback
import com.tencent.beacon.base.net.call.JceRequestEntity
import com.tencent.beacon.base.net.d_2
import com.tencent.beacon.e.g
import com.tencent.beacon.pack.EventRecordV2
import com.tencent.beacon.pack.RequestPackageV2
import com.tencent.beacon.pack.ResponsePackageV2
import com.tencent.beacon.pack.a_2
import com.tencent.beacon.pack.b_2
import com.renrinex.android.asdk.core.ASDKManager
import org.json.JSONException
import org.json.JSONObject
import v1.DisplayUtils
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.nio.charset.Charset

class BeaconHttpAdapter : AbstractNetAdapter() {
    /**
     * This overload ignores its request and never calls the callback; only the JceRequestEntity
     * overload below does any work.
     */
    override fun request(requestEntity: com.tencent.beacon.base.net.call.e, callback: Callback) {
        // do nothing
    }

    override fun request(entity: JceRequestEntity?, callback: Callback) {
        // A null entity returns without calling either onResponse or onFailure.
        if (entity == null) {
            log.logRaw(Log.DEBUG, "requestInner return, entity == null")
            return
        }
        try {
            val response = sendRequest(entity)
            log.logRaw(Log.DEBUG, "requestInner response = $response, isReportEs = ${EsReportSettings.reportEs}")

            // A non-null response means at least one subset was posted and applyServerTime has
            // already replaced its body.
            if (response != null) {
                callback.onResponse(response.body)
                return
            }

            // Reached when sendRequest posted nothing: no content, no events, or only host events
            // with reportEs off. A response is built locally from the template, with the current
            // device time as serverTime.
            val templateBytes = ReportConfig.responseTemplate
            val config = g.b()
            val bytes = if (com.tencent.beacon.e.b_2.a().j()) {
                com.tencent.beacon.base.util.b_2.a(templateBytes, 2, 3, config.a())
            } else {
                com.tencent.beacon.base.util.b_2.a(templateBytes, 2)
            }
            val responsePackageV2 = ResponsePackageV2()
            responsePackageV2.readFrom(a_2(bytes))
            responsePackageV2.serverTime = System.currentTimeMillis()
            val buffer = b_2()
            responsePackageV2.writeTo(buffer)
            val encryptData = buffer.b()
            val config2 = g.b()
            // The outbound b_2.b step is skipped when g.b() returns null, so the re-serialized
            // bytes are passed on unchanged.
            val data = if (config2 != null) (if (com.tencent.beacon.e.b_2.a().j()) {
                com.tencent.beacon.base.util.b_2.b(encryptData, 2, 3, config2.a())
            } else {
                com.tencent.beacon.base.util.b_2.b(encryptData, 2)
            }) else encryptData
            callback.onResponse(data)
        } catch (throwable: Throwable) {
            log.logWithArgs(throwable.javaClass, "report error: {}, msg: {}", Log.DEBUG, throwable.message)
            callback.onFailure(
                d_2(
                    "BeaconHttpAdapterLog", "499", -1,
                    DisplayUtils.appendThrowable(throwable, StringBuilder("https other error: ")), throwable
                )
            )
        }
    }

    companion object {
        @JvmField
        val log = VerificationLogger("BeaconHttpAdapterLog")

        /**
         * Returns null when the entity has no content. Otherwise it returns the host response if
         * the host subset was posted, else the asdk response. It throws when the asdk subset fails
         * on every attempt.
         */
        @JvmStatic
        fun sendRequest(entity: JceRequestEntity): BResponse? {
            // 从RequestEntity中拿出head和content
            val header = entity.header
            // This mutates entity.header in place, and the same map is later sent with both the
            // asdk and host posts.
            header["Content-Type"] = "application/octet-stream; charset=UTF-8"
            val content = entity.content
            var response: BResponse? = null
            var request: RequestPackageV2? = null
            if (content != null) {
                val config = g.b()
                val baseRsp =
                    if (com.tencent.beacon.e.b_2.a().j()) {
                        com.tencent.beacon.base.util.b_2.a(
                            content,
                            2,
                            3,
                            config.a()
                        )
                    } else {
                        com.tencent.beacon.base.util.b_2.a(content, 2)
                    }

                // 解析 jce 的部分
                request = RequestPackageV2()
                // The j() branch picks the four-argument form of b_2.a before the bytes are read
                // as a RequestPackageV2.
                request.readFrom(a_2(baseRsp))
            }
            if (request == null) {
                return null
            }

            // 拆分出 asdk 事件与 host 事件
            val asdkEvents = ArrayList<EventRecordV2>()
            val hostEvents = ArrayList<EventRecordV2>()
            for (event in request.events) {
                val mapValue = event.mapValue
                // remove both tests and strips the tag, so no re-serialized subset carries it. An
                // event with no map, or with any value other than "1", goes to the host subset.
                val isAsdk = mapValue != null && "1" == mapValue.remove("asdk_report_tag")
                if (isAsdk) {
                    asdkEvents.add(event)
                } else {
                    hostEvents.add(event)
                }
            }
            log.logRaw(Log.DEBUG, "splitSubsets, asdk: ${asdkEvents.size}, host: ${hostEvents.size}")

            var asdkResponse: BResponse? = null

            // ── asdk 子集：ASDK 重试上报 ──
            if (asdkEvents.isNotEmpty()) {
                // The asdk block rewrites request.events before the host block does. The same
                // RequestPackageV2 is reused, so each subset must be serialized before the list is
                // replaced again.
                request.events.clear()
                request.events.addAll(asdkEvents)

                // 重新编码 body
                val buffer = b_2()
                request.writeTo(buffer)
                // The serialized subset goes through b_2.b only when g.b() is non-null, using the
                // four-argument form when j() is true.
                var subsetContent = buffer.b()
                val config = g.b()
                if (config != null) {
                    subsetContent = if (com.tencent.beacon.e.b_2.a().j())
                        com.tencent.beacon.base.util.b_2.b(subsetContent, 2, 3, config.a())
                    else
                        com.tencent.beacon.base.util.b_2.b(subsetContent, 2)
                }

                val subsetHeaders = entity.header
                val logger = ReportLogger.log
                var lastError: Throwable? = null

                // The loop breaks on the first 200. For example, a 503 on attempt 1 followed by a
                // 200 on attempt 2 gives two posts, and asdkResponse comes from the second.
                for (attempt in 1..3) {
                    val isFirstAttempt = attempt == 1
                    // The default host is used when ReportConfig.asdk is null, when getReportHost
                    // throws, or when it returns an empty value. Only attempt 1 passes true to
                    // getReportHost.
                    val reportHost: String = if (ReportConfig.asdk != null) {
                        try {
                            val ensured = ASDKManager.getReportHost(isFirstAttempt)
                            if (TextUtils.isEmpty(ensured)) "https://report.sdk-host.example" else ensured
                        } catch (e: Throwable) {
                            "https://report.sdk-host.example"
                        }
                    } else {
                        "https://report.sdk-host.example"
                    }
                    val attemptUrl = reportHost + "/app/report"
                    logger.logWithArgs(attemptUrl, "postAsdkSubset url: {}, retry: {}", Log.DEBUG, attempt)

                    var conn: HttpURLConnection? = null
                    try {
                        conn = openConnection(attemptUrl, subsetHeaders)
                        // Redirects are not followed, so a 3xx is treated like any other non-200
                        // and moves on to the next attempt.
                        conn.instanceFollowRedirects = false
                        conn.connect()
                        val os = conn.outputStream
                        // A null stream or body skips the write, and the request is sent without a
                        // body.
                        if (os != null && subsetContent != null) {
                            os.write(subsetContent)
                            os.close()
                        }

                        val code = conn.responseCode
                        val message = conn.responseMessage
                        if (code == HttpURLConnection.HTTP_OK) {
                            val responseBody = readAll(conn.inputStream)
                            asdkResponse = BResponse(conn.headerFields, code, message, responseBody)
                            conn.disconnect()
                            break
                        } else {
                            logger.logRaw(Log.DEBUG, "asdk net error. code: $code message: $message")
                            // A non-200 code is thrown so that it shares the catch path with
                            // network errors.
                            throw IOException("postAsdkSubset code: $code msg: $message")
                        }
                    } catch (throwable: Throwable) {
                        conn?.disconnect()
                        lastError = throwable
                        logger.logWithArgs(throwable.javaClass, "postAsdkSubset error: {}, msg: {}", Log.DEBUG, throwable.message)
                        if (ReportConfig.asdk != null) {
                            try {
                                // ASDKManager receives the failed host and attempt number before
                                // the next attempt asks for a host. Errors from this call are
                                // swallowed so the retries continue.
                                ASDKManager.prepareNextReportHost(reportHost, attempt)
                            } catch (e: Throwable) {
                            }
                        }
                    }
                }

                if (asdkResponse == null) {
                    // After three failures the last error propagates out of sendRequest, and the
                    // host subset is not posted.
                    throw lastError ?: IOException("postAsdkSubset failed")
                }
                // Only a 200 body reaches this call, and it must be JSON or a JSONException
                // escapes.
                applyServerTime(asdkResponse)
            }

            // ── host 子集 ──
            if (hostEvents.isNotEmpty()) {
                // 仅在 reportEs 开启时上报 host 事件
                if (EsReportSettings.reportEs) {
                    request.events.clear()
                    request.events.addAll(hostEvents)

                    val buffer = b_2()
                    request.writeTo(buffer)
                    var contentBody = buffer.b()
                    val config = g.b()
                    if (config != null) {
                        contentBody = if (com.tencent.beacon.e.b_2.a().j())
                            com.tencent.beacon.base.util.b_2.b(contentBody, 2, 3, config.a())
                        else
                            com.tencent.beacon.base.util.b_2.b(contentBody, 2)
                    }

                    // 读取上报 url，为空时使用默认地址
                    val esReportEs = EsReportSettings.esReportEsValue
                    log.logFormatted(Log.DEBUG, "getLogUrl requestUrl: {}", esReportEs)
                    // An empty configured URL falls back to the default report address.
                    val finalUrl = if (TextUtils.isEmpty(esReportEs)) {
                        "https://r.app-host.example/appReport?pro=1"
                    } else esReportEs

                    log.logWithArgs(finalUrl, "doRequest url: {}, retry: {}", Log.DEBUG, 1)
                    if (TextUtils.isEmpty(finalUrl)) {
                        throw NullPointerException()
                    }

                    // The host subset gets one attempt with no retry. A status of 400 or more
                    // makes conn.inputStream throw IOException, which propagates to request.
                    val conn = openConnection(finalUrl, header)
                    try {
                        conn.instanceFollowRedirects = false
                        conn.connect()
                        val os = conn.outputStream
                        if (os != null && contentBody != null) {
                            os.write(contentBody)
                            os.close()
                        }

                        val code = conn.responseCode
                        val message = conn.responseMessage
                        val responseBody = readAll(conn.inputStream)
                        val bResponse = BResponse(conn.headerFields, code, message, responseBody)
                        response = bResponse
                        // A non-JSON body makes this throw JSONException out of sendRequest.
                        applyServerTime(bResponse)
                    } finally {
                        // Runs whether the write, the read or the JSON parse throws.
                        conn.disconnect()
                    }
                }
            }

            // When both subsets were posted, the host response is returned and the asdk response
            // is dropped.
            return response ?: asdkResponse
        }

        /**
         * Returns an unconnected POST with output and input enabled, a 30 s connect timeout and a
         * 10 s read timeout, and every supplied header copied in. Callers set redirect handling
         * and call connect themselves.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection(url: String, headers: Map<String, String>): HttpURLConnection {
            val conn = URL(url).openConnection() as HttpURLConnection
            conn.connectTimeout = 30000
            conn.readTimeout = 10000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.doInput = true
            for ((key, value) in headers) {
                conn.setRequestProperty(key, value)
            }
            return conn
        }

        /**
         * Reads in 2048-byte chunks until read returns -1. The input stream is closed whether or
         * not reading throws, so it cannot be reused afterwards.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun readAll(`is`: InputStream): ByteArray {
            val baos = ByteArrayOutputStream()
            try {
                val buffer = ByteArray(2048)
                var len: Int
                while (`is`.read(buffer).also { len = it } != -1) {
                    baos.write(buffer, 0, len)
                }
                baos.flush()
                return baos.toByteArray()
            } finally {
                baos.close()
                `is`.close()
            }
        }

        /**
         * Reads serverTime from the JSON body, defaulting to the current time in milliseconds, and
         * stores it in a package rebuilt from ReportConfig.responseTemplate. For example, a body
         * of {"serverTime":1000} yields serverTime 1000, while a body of {} yields
         * System.currentTimeMillis().
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun applyServerTime(bResponse: BResponse) {
            // The body is decoded with the platform default charset rather than a declared one.
            val resp = String(bResponse.body, Charset.defaultCharset())
            val jsonObject = JSONObject(resp)
            val config = g.b()
            val bytes = ReportConfig.responseTemplate
            val baseRsp =
                if (com.tencent.beacon.e.b_2.a().j()) {
                    com.tencent.beacon.base.util.b_2.a(bytes, 2, 3, config.a())
                } else {
                    com.tencent.beacon.base.util.b_2.a(bytes, 2)
                }
            val responsePackageV2 = ResponsePackageV2()
            responsePackageV2.readFrom(a_2(baseRsp))
            responsePackageV2.serverTime = jsonObject.optLong("serverTime", System.currentTimeMillis())
            val buffer = b_2()
            responsePackageV2.writeTo(buffer)
            var encryptData = buffer.b()
            val config2 = g.b()
            if (config2 != null) encryptData =
                if (com.tencent.beacon.e.b_2.a().j())
                    com.tencent.beacon.base.util.b_2.b(encryptData, 2, 3, config2.a())
                else
                    com.tencent.beacon.base.util.b_2.b(encryptData, 2)
            // The original JSON body is discarded, so callers only ever see the rebuilt bytes.
            bResponse.body = encryptData
        }
    }

}
