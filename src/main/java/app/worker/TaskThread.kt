/*
 * Runs one of several jobs on its own thread, chosen by type. Types 0 to 2 run a function, a
 * decoder's own run loop, or a decode loop until it reports no more work. The remaining type loads
 * stored crash-report configuration and strategy, then notifies interested parties. It first
 * applies the stored device and gateway values, next decodes the saved strategy into the
 * ConfigHolder, and last updates global limits and listeners from it. Errors while loading are
 * caught, so the notification step still runs.
 */
package app.worker

import com.google.android.gms.internal.ads.bb_2
import com.google.android.gms.internal.play_billing.s1_2
import com.tencent.bugly.crashreport.common.strategy.StrategyBean

import io.bidmachine.media3.decoder.SimpleDecoder

import app.monitor5.BuglyContext
import app.monitor5.ChannelConfig
import app.monitor5.Codec
import app.monitor5.ConfigHolder
import app.monitor5.EventRecord
import app.monitor5.RecordDatabase
import app.monitor5.StrategyListener

import decoder.DecodeLoop

import logging.LogLevel

import text.TextChecks

class TaskThread : Thread {
    // Selects what run() does with target
    @JvmField
    val type: Int

    @JvmField
    val target: Any

    /**
     * Only this constructor names the thread; the holder and function constructors keep the
     * default thread name.
     */
    constructor(target: Any, type: Int) : super("ExoPlayer:SimpleDecoder") {
        this.type = type
        this.target = target
    }

    constructor(holder: ConfigHolder) : super() {
        type = 3
        target = holder
    }

    constructor(action: Function0<*>) : super() {
        type = 0
        target = action
    }

    override fun run() {
        when (type) {
            0 -> {
                (target as Function0<*>).invoke()
                return
            }
            1 -> {
                (target as SimpleDecoder<*, *, *>).run()
                return
            }
            2 -> {
                val loop = target as DecodeLoop
                // decode() is called until it returns false. An interrupt is rethrown as an
                // unchecked IllegalStateException, which ends the thread with that exception.
                try {
                    while (loop.decode()) {
                    }
                    return
                } catch (e: InterruptedException) {
                    throw IllegalStateException(e)
                }
            }
            else -> {
                try {
                    // A missing database or a missing key skips the matching step instead of
                    // failing.
                    val configs: Map<String?, *>? = RecordDatabase.getInstance()?.queryConfigs(1000)
                    if (configs != null) {
                        val deviceBytes = configs["device"] as ByteArray?
                        val gatewayBytes = configs["gateway"] as ByteArray?
                        if (deviceBytes != null) {
                            // Kotlin's String(ByteArray) decodes the stored bytes as UTF-8.
                            BuglyContext.getInstance((target as ConfigHolder).context).deviceId = String(deviceBytes)
                        }
                        if (gatewayBytes != null) {
                            val buglyContext = BuglyContext.getInstance((target as ConfigHolder).context)
                            val gateway = String(gatewayBytes)
                            synchronized(buglyContext) {
                                TextChecks.check("", gateway)
                            }
                        }
                    }
                    val holder = target as ConfigHolder
                    // Only the first stored record is used. With no records or no data, the
                    // strategy is set to null, replacing any earlier value in the holder.
                    val records: ArrayList<*>? = RecordDatabase.getInstance()?.queryRecords(2)
                    val data = if (records != null && records.size > 0) (records[0] as EventRecord).data else null
                    val bean = if (data != null) Codec.unmarshall(data, StrategyBean.CREATOR) as StrategyBean? else null
                    holder.strategy = bean
                    val current = (target as ConfigHolder).strategy
                    if (current != null) {
                        val codecInstance: bb_2 = Codec.instance
                        current.n = StrategyBean.u
                        current.o = StrategyBean.v
                    }
                } catch (e: Throwable) {
                    if (!s1_2.e(LogLevel.WARN, e)) {
                        e.printStackTrace()
                    }
                }
                // Notification runs even after a loading error, using whatever strategy the holder
                // has by then, which may be null.
                val holder = target as ConfigHolder
                val strategy = holder.strategy
                s1_2.b("[Strategy] Notify %s", ChannelConfig::class.java.name)
                val callback = ChannelConfig.callback
                if (callback != null) {
                    callback.onStrategyUpdated()
                }
                // Only positive values replace the global interval, count and size limits, so a
                // zero or negative field keeps the existing limit.
                if (strategy != null) {
                    val interval = strategy.m
                    if (interval > 0L) {
                        ChannelConfig.intervalMillis = interval
                    }
                    val count = strategy.r
                    if (count > 0) {
                        ChannelConfig.maxCount = count
                    }
                    val size = strategy.s
                    if (size > 0L) {
                        ChannelConfig.maxSize = size
                    }
                }
                // Each listener is called inside its own try block, so one failing listener does
                // not stop the rest from being notified.
                for (listener in holder.listeners as List<StrategyListener>) {
                    try {
                        s1_2.d(LogLevel.DEBUG, "[Strategy] Notify %s", listener.javaClass.name)
                        listener.onStrategyChanged(strategy)
                    } catch (e: Throwable) {
                        if (!s1_2.e(LogLevel.WARN, e)) {
                            e.printStackTrace()
                        }
                    }
                }
                return
            }
        }
    }
}
