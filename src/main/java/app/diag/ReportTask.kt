/*
 * Runs one queued job chosen by mType: a diagnostic report sent as an HTTP GET, a progress
 * callback, or a SignalCall response. For reports, reportRequest reads DiagReporter's values and
 * tdid at run time and encodes them and every map entry as query parameters. It then sends the
 * request synchronously on the running thread and logs the result through DiagCore's logger or
 * Android Log.
 */
package app.diag

import android.net.Uri
import android.util.Log
import app.ipc2.Sequences
import com.dallevex.lorvavel.core.SignalCall
import com.tencent.tddiag.protocol.DeviceInfoAdapter
import com.tencent.tddiag.protocol.LoggerAdapter
import com.tencent.tddiag.protocol.UploadListener
import diag.report.DiagCore
import java.io.IOException
import kotlin.math.roundToInt
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class ReportTask : Runnable {
    /**
     * Flag bits for reports, progress numerator for type 1, and the first onResponse argument
     * otherwise; mCode is the event code or the progress denominator.
     */
    private val mAf: Int
    private val mCode: Int
    private val mType: Int
    private val mValue: Any?

    constructor(af: Int, code: Int, params: Map<*, *>?) : this(af, code, 0, params)

    /**
     * Type 0 reads value as the report map, type 1 as an UploadListener and any other type as a
     * SignalCall, so the two arguments must match.
     */
    constructor(af: Int, code: Int, type: Int, value: Any?) {
        mAf = af
        mCode = code
        mType = type
        mValue = value
    }

    override fun run() {
        val runnableType = mType
        if (runnableType == 0) {
            reportRequest()
            return
        }
        val value: Any? = mValue
        // Type 1 reports mAf out of mCode as a rounded percent: 3 and 8 give 37.5, which is sent
        // as 38.
        if (runnableType != 1) {
            (value as SignalCall).onResponse(mAf, null, mCode)
        } else {
            (value as UploadListener).onProgress((mAf.toFloat() / mCode * 100).roundToInt())
        }
    }

    private fun reportRequest() {
        try {
            val buildUpon: Uri.Builder = Uri.parse("https://h.trace.qq.com/kv").buildUpon()
            buildUpon.appendQueryParameter("attaid", "YOUR_ATTA_ID")
            buildUpon.appendQueryParameter("token", "YOUR_ATTA_TOKEN")
            buildUpon.appendQueryParameter("pf", "Android")
            // hn, dt, tdid and the map values go through stringify, so a literal $ is escaped; ha
            // and insid are appended as read.
            buildUpon.appendQueryParameter("hn", DiagReporter.stringify(DiagReporter.hostName.value as String))
            buildUpon.appendQueryParameter("ha", DiagReporter.hostAddress.value as String)
            buildUpon.appendQueryParameter("sdk", "0.4.11")
            val deviceInfo: StringBuilder = StringBuilder()
            deviceInfo.append((DiagReporter.deviceInfo.value as DeviceInfoAdapter).brand)
            deviceInfo.append("_")
            deviceInfo.append((DiagReporter.deviceInfo.value as DeviceInfoAdapter).model)
            buildUpon.appendQueryParameter("dt", DiagReporter.stringify(deviceInfo.toString()))
            buildUpon.appendQueryParameter("sys", DiagReporter.osVersion)
            buildUpon.appendQueryParameter("tdid", DiagReporter.stringify(DiagReporter.tdid))
            buildUpon.appendQueryParameter("insid", DiagReporter.insid.value as String)
            buildUpon.appendQueryParameter("af", mAf.toString())
            buildUpon.appendQueryParameter("code", mCode.toString())
            // A null map, a non-String key or a null value throws here and lands in the outer
            // catch, not the IOException one.
            for (entry in (mValue as Map<*, *>).entries) {
                val valueForKey: String = entry.key as String
                buildUpon.appendQueryParameter(valueForKey, DiagReporter.stringify(entry.value!!))
            }
            val queryParameter: String = buildUpon.build().toString()
            val build: Request.Builder = Request.Builder()
            build.url(queryParameter)
            build.get()
            val executeRequest2 = build.build()
            try {
                val clientBuilder = OkHttpClient.Builder()
                // Each report builds a new client with no HTTP cache, and execute blocks this
                // thread until a response or an IOException arrives.
                clientBuilder.cache(null)
                val executeRequest: Response = clientBuilder.build().newCall(executeRequest2).execute()
                executeRequest.use {
                    val msg = "report " + queryParameter + " code=" + executeRequest.code
                    val loggerAdapter: LoggerAdapter? = DiagCore.loggerAdapter
                    if (loggerAdapter != null) {
                        loggerAdapter.printDiagnoseLog("tddiag.report", msg, null)
                    } else {
                        Log.i("tddiag.report", msg)
                    }
                }
            } catch (ex2: IOException) {
                // Network failures are only logged, with the exception attached, and never reach
                // the outer rethrow logic.
                val msg = "report " + queryParameter + " error"
                val loggerAdapter: LoggerAdapter? = DiagCore.loggerAdapter
                if (loggerAdapter != null) {
                    loggerAdapter.printDiagnoseLog("tddiag.report", msg, ex2)
                    return
                }
                Log.e("tddiag.report", msg, ex2)
            }
        } catch (ex: Throwable) {
            // only swallowed when rethrowing is switched off explicitly
            if (Sequences.rethrowErrors != false) {
                throw ex
            }
            ex.printStackTrace()
        }
    }
}
