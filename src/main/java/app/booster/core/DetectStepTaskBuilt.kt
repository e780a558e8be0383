package app.booster.core

import com.dallevex.lorvavel.packet.PacketCapture

import dnsconfig.LookupContext

import dnslog.DnsLog

import okhttp3.OkHttpClient
import okhttp3.Request

import httpdns.DnsResolver
import httpdns.DnsTask
import httpdns.LookupRequest

import interceptors.CaptureInterceptor

import netlog.NetLog

import app.alvinia.MgrHolder
import app.alvinia.ScheduledDetectTask

import report.Reporter



import signalcore.TaskExecutor

import java.io.IOException

/**
 * One Runnable for many unrelated jobs, picked by type. target is cast to the class that case
 * expects, so a wrong pairing fails with ClassCastException only when run.
 */
class DetectStepTask(obj: Any?, i: Int) : Runnable {
    @JvmField
    val target: Any? = obj

    @JvmField
    val type: Int = i

    override fun run() {
        when (this.type) {
            1 -> {
                val manager = this.target as LinkQosManager
                for (entry in (manager.pendingRequests as Map<*, *>).entries) {
                    if (manager.qosTasks.containsKey(entry.key)) {
                        @Suppress("UNUSED_VARIABLE")
                        val task = entry.value as QosTask
                        throw NullPointerException()
                    }
                }
                // reschedule the next check
                TaskExecutor.schedule(manager.checkIntervalMs, this)
            }
            7 -> {
                val status = this.target as PacketCapture
                val checkUrl = status.reportUrl
                if (checkUrl != null) {
                    // The client is built once, on first run, with the capture interceptor, then
                    // reused.
                    if (status.httpClient == null) {
                        val builder = OkHttpClient.Builder()
                        val interceptor = CaptureInterceptor(status, 2)
                        builder.addInterceptor(interceptor)
                        status.httpClient = builder.build()
                    }
                    val requestBuilder = Request.Builder()
                    requestBuilder.url(checkUrl)
                    requestBuilder.get()
                    val request = requestBuilder.build()
                    try {
                        status.httpClient.newCall(request).execute().close()
                    } catch (e: IOException) {
                        NetLog.warn("NetworkPacketCaptureStatus", "isProxyCertificate request fail", e)
                    }
                }
                // Reposted whatever the request outcome, and even with no checkUrl, so the check
                // keeps repeating at checkInterval.
                status.handler.postDelayed(status.pollTask, status.timeoutMillis.toLong())
            }
            8 ->
                // Exceptions are logged rather than thrown, so a failing task doesn't propagate to
                // the thread running it.
                try {
                    (this.target as DnsTask).run()
                } catch (e: Exception) {
                    DnsLog.error("exception: %s", e)
                }
            17 -> {
                val trigger = this.target as MgrHolder
                trigger.manager.startDetect(null, true)
            }
            18 -> {
                val listener = this.target as ScheduledDetectTask
                listener.manager.startDetect(null, true)
            }
            else -> {
                // Any type not matched above is treated as an async DNS lookup. Stage 2 lookups
                // are reported under the retry event name.
                val result = DnsResolver.lookup(this.target as LookupRequest)
                if ((result.context as LookupContext).config.stage == 2) {
                    Reporter.report("HDNSLookupAsyncRetry", result)
                } else {
                    Reporter.report("HDNSLookupAsync", result)
                }
            }
        }
    }
}
