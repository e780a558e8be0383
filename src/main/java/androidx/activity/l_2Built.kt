package androidx.activity



import com.zaldetro.monitor.jce.MetricDetailSet
import com.dallevex.mtp.hyns.volley.VolleyRequest

import kotlin.jvm.internal.Intrinsics
import diag.report.InitBuglyReference
import httpcore.RequestError
import app.monitor2.MonitorExecutors
import logging.Logger2
import app.metric.Ticker
import app.monitor.MemoryStats
import app.monitor.Pair2
import deviceid.TddiagConfigManager
import trace.TraceIdProvider

import java.util.ArrayList
import java.util.concurrent.LinkedBlockingDeque


/**
 * Runnable whose action is selected by [b_3]; [c] holds the object the action works on.
 */
class l_2(obj: Any?, i: Int) : Runnable {

    @JvmField
    val b_3: Int = i

    @JvmField
    var c: Any? = obj

    /**
     * Periodic flush: drains the collected metric details and sends them on the monitor executor,
     * then reschedules itself after Ticker.TIMEOUT_MILLIS.
     */
    private fun c() {
        var details: ArrayList<*>?
        val ticker = this.c as Ticker
        synchronized(ticker) {
            details = ticker.collector.takeAllPending()
            // An empty drain clears running inside the lock, so a writer that checks running after
            // this point starts a new tick, and this one stops without rescheduling.
            if (details!!.isEmpty()) {
                ticker.running = false
                details = null
            }
        }
        if (details == null) {
            (this.c as Ticker).active = true
            return
        }
        val metricDetailSet = MetricDetailSet()
        metricDetailSet.metricDetails = details
        // The size is read before the set is handed to another thread, so the count passed on
        // matches what was drained.
        val size = details!!.size
        com.bumptech.glide.d_2.d(metricDetailSet.metricDetails, "1")
        metricDetailSet.traceId = TraceIdProvider.getTraceId()
        val ticker2 = this.c as Ticker
        metricDetailSet.appId = "YOUR_APP_ID"
        val extra = ticker2.collector.takeAllPending2()
        // The upload runs off this thread; the next tick is scheduled whatever that upload's
        // result.
        MonitorExecutors.executor.execute(androidx.core.provider.o_2(this, metricDetailSet, size, extra))
        MonitorExecutors.postDelayed2(Ticker.TIMEOUT_MILLIS, (this.c as Ticker).tickTask)
    }

    override fun run() {
        // The mode is fixed at construction and picks which object c is cast to; each case assumes
        // c has that type.
        when (this.b_3) {
            13 -> {
                c()
                return
            }
            19 -> {
                val volleyRequest = this.c as VolleyRequest
                volleyRequest.finished = true
                volleyRequest.deliverError(RequestError())
                return
            }
            21 -> {
                try {
                    TddiagConfigManager.loadColorInfo(this.c as TddiagConfigManager)
                    return
                } catch (th3: Throwable) {
                    if (!Intrinsics.areEqual(com.bumptech.glide.e_2.a, false)) {
                        throw th3
                    }
                    th3.printStackTrace()
                    return
                }
            }
            22 -> {
                (this.c as InitBuglyReference).invoke()
                return
            }
            else -> {
                try {
                    var gcFlag = 0L
                    (this.c as Pair2).javaClass
                    val currentInfo: MemoryStats? = Pair2.readGcInfo()
                    if (currentInfo != null) {
                        val pair2 = this.c as Pair2
                        val lastInfo = pair2.lastInfo as MemoryStats?
                        if (lastInfo != null) {
                            // A rise in the blocking-GC count marks this sample. Reserved2 then
                            // holds the change in blocking GC time; if the count did not rise, it
                            // holds the elapsed time between samples.
                            if (currentInfo.blockGcCount > lastInfo.blockGcCount) {
                                gcFlag = 1L
                            }
                            currentInfo.reserved = gcFlag
                            currentInfo.reserved2 = if (gcFlag == 1L)
                                currentInfo.blockGcTime - lastInfo.blockGcTime
                            else currentInfo.time - lastInfo.time
                        }
                        pair2.lastInfo = currentInfo
                        val infoQueue = pair2.infoQueue as LinkedBlockingDeque<Any?>
                        synchronized(infoQueue) {
                            // The queue is bounded: when full, the oldest sample is dropped so the
                            // newest always fits. The lock keeps that drop-and-add as one step.
                            @Suppress("UNCHECKED_CAST")
                            val queue = (this.c as Pair2).infoQueue as LinkedBlockingDeque<Any?>
                            if (!queue.offer(currentInfo)) {
                                queue.poll()
                                queue.offer(currentInfo)
                            }
                        }
                        return
                    }
                    return
                } catch (th6: Throwable) {
                    Logger2.INSTANCE.exception("GcInfoStatHelper", th6)
                    return
                }
            }
        }
    }
}
