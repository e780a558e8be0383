// Stand-in for the mini-game SDK's offline report channel (the vendor's report server is not
// available here). It POSTs the report JSON to the URL in the system property
// "minigame.report.url"; with none set, nothing is sent and the send counts as failed, so
// FailedReportCacheManager keeps the report for a later retry.
package com.tencent.minigame.wrapper.extendcommon.report

import android.util.Log
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import java.util.concurrent.Executors

object OfflineReportUtil {
    private const val TAG = "OfflineReportUtil"
    private val client by lazy { OkHttpClient() }
    private val executor = Executors.newSingleThreadExecutor()

    /** Sends [json] in the background; the result is only logged. */
    @JvmStatic
    fun report(json: JSONObject) {
        executor.execute { reportSync(json) }
    }

    /** Sends [json] on the calling thread; true when the server answered with a 2xx status. */
    @JvmStatic
    fun reportSync(json: JSONObject): Boolean {
        val url = System.getProperty("minigame.report.url")
        if (url.isNullOrBlank()) return false
        return runCatching {
            val request = Request.Builder()
                .url(url)
                .post(json.toString().toRequestBody("application/json".toMediaType()))
                .build()
            client.newCall(request).execute().use { it.isSuccessful }
        }.getOrElse {
            Log.w(TAG, "report failed", it)
            false
        }
    }
}
