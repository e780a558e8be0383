/*
 * Routes calls on one two-argument function object to one of many unrelated bodies, chosen by the
 * integer mode fixed at construction. Modes 0 to 2 fold over coroutine context elements to count,
 * pick or apply ThreadContextElement instances. Other modes log failures, name countries, look up
 * serializer types and schedule tasks. Mode 14 turns a MetricReport into a MetricDetail with
 * string dimensions and numeric fields, updates the shared ReportDispatcher counters and passes
 * the detail to TaskExecutor, while mode 15 counts dispatch errors on the same counters. The
 * remaining modes read fields of the second argument and return them alone or in a list.
 */
package app.booster.task

import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import android.util.Log

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.ads.iq0
import com.zaldetro.monitor.jce.Dimension
import com.zaldetro.monitor.jce.Field
import com.zaldetro.monitor.jce.MetricDetail
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.ApiNetwork
import com.seldenia.booster.utils.BoosterGlobals

import app.account.ActionCallback
import app.booster.metrics.MetricsCollector
import app.booster.metrics.ReportValidator
import app.callback.PayErrorReporter
import app.init.AppBootstrap
import app.monitor.TaskExecutor
import app.tracking.TypeFilter
import app.monitor5.UiHelpers
import app.vip.LoadState
import app.vip.OpenAppGates
import app.vip.TrialGiftStore
import booster.request.AccelerationSession
import booster.request.AnalyticsEvents
import booster.request.MetricReport
import booster.request.ReportDispatcher
import exp.manager.ExpManager
import kotlinx.coroutines.ThreadContextElement
import kotlinx.serialization.modules.EmptySerializersModule
import app.task3.MonitorCore
import metric.report.HybridMonitor
import app.tracking.ViewTracker as Reporter
import app.tracking.TrackerRegistry as ReporterFactory
import app.tracking.params.TrackParams as ParamBuilder
import dispatch.BackgroundWorker as MainLooperHolder
import app.tracking.DispatchTask as DeferredTask
import y4.c0

import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KClass

/**
 * Several two-argument lambdas merged into one class; [mode] selects the body that [invoke] runs.
 */
class BoosterDispatcher(
    @Suppress("UNUSED_PARAMETER") marker: Byte,
    @JvmField val mode: Int
) : (Any?, Any?) -> Any? {

    // Always selects mode 3; the argument is not used.
    constructor(@Suppress("UNUSED_PARAMETER") unused: Int) : this(0, 3)

    /**
     * Both arguments are cast to the types the current mode expects, so a wrong argument type
     * throws ClassCastException; a mode without its own return ends at the Unit below.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (mode) {
            0 -> {
                // This is a fold step over the context elements. The accumulator starts at 0, so
                // the first ThreadContextElement found returns the element itself. A non-Int accumulator, meaning
                // an element stored earlier, counts as 1, so the second match gives 2.
                val session = param2 as CoroutineContext.Element
                return if (session is ThreadContextElement<*>) {
                    val count = param1 as? Int ?: 1
                    if (count == 0) session else count + 1
                } else param1
            }

            // Only the first ThreadContextElement met is kept, because a non-null accumulator is returned
            // unchanged.
            1 -> {
                val ref = param1 as ThreadContextElement<*>?
                val session = param2 as CoroutineContext.Element
                return ref ?: (session as? ThreadContextElement<*>)
            }

            2 -> {
                val holder = param1 as Mode
                val session = param2 as CoroutineContext.Element

                // The previous value and its element are written at the same index, so values and
                // elements stay parallel. Both arrays must hold as many slots as there are ThreadContextElement
                // elements.
                if (session is ThreadContextElement<*>) {
                    // updateThreadContext installs the element's state on the current thread and
                    // returns the state it replaced, which is kept in values so it can be restored
                    // later.
                    val old = session.updateThreadContext(holder.context)
                    val idx = holder.index
                    holder.values[idx] = old
                    // The index grows once for each matching element, so after two
                    // ThreadContextElements it is 2 and slots 0 and 1 of both arrays are filled.
                    holder.index = idx + 1
                    holder.elements[idx] = session
                }
                return holder
            }

            3 -> {
                val composer = param1 as androidx.compose.runtime.u
                // Only the first argument is read, as the composer; the call's result is discarded
                // and the mode returns Unit.
                UiHelpers.LoadingIndicator(
                    androidx.compose.runtime.k.J(1),
                    composer
                )
            }

            4 -> {
                val statusCode = param1 as Int?
                val message = param2 as String?
                TrialGiftStore.logger.logRaw(3, "state=FAILED")
                TrialGiftStore.state.value = LoadState.FAILED
                OpenAppGates.tag.logRaw(
                    5,
                    "request failed, code=$statusCode, msg=${
                        PayErrorReporter.sanitizeMessage(message ?: "")
                    }"
                )
            }

            5 -> {
                val stage = param1 as String
                val throwable = param2 as Throwable

                val appContext = AppBootstrap.getContext()
                val nativeLibraryDir = appContext.applicationInfo.nativeLibraryDir
                // Each fixed library name is turned into text by an ActionCallback built from the
                // native library directory, and the results are joined with the default
                // comma-space separator.
                val libraries = listOf(
                    "c++_shared",
                    "hycrypto",
                    "hyssl",
                    "marsxlog",
                    "marsstn",
                    "hysignalcore"
                ).joinToString(transform = { ActionCallback(nativeLibraryDir, 9)(it) as CharSequence })
                // The throwable is logged with its stack together with SDK level, supported ABIs
                // and native directory; nothing is rethrown, so the caller continues.
                AppBootstrap.log.logErrorWithStack(
                    "Feedback startup disabled for this process; " +
                            "stage=$stage, sdk=${Build.VERSION.SDK_INT}, " +
                            "abis=${Build.SUPPORTED_ABIS.joinToString()}, " +
                            "nativeDir=$nativeLibraryDir, " +
                            "libraries=[$libraries]",
                    throwable
                )
            }

            6 -> {
                val locale = param1 as Locale
                val other = param2 as Locale
                // Gives the first locale's country in the second locale's language, e.g.
                // Locale.GERMANY with Locale.FRENCH gives Allemagne.
                return locale.getDisplayCountry(other)
            }

            7 -> {
                val k = param1 as KClass<*>
                val args = param2 as List<*>
                // The !! turns a null from zk.r.E into a NullPointerException before zk.r.z is
                // reached.
                val projections = zk.r.E(EmptySerializersModule(), args, true)!!
                return zk.r.z(k, projections, TypeFilter(args, 3))
            }

            8 -> {
                val k = param1 as KClass<*>
                val typeParams = param2 as List<*>
                val projections = zk.r.E(EmptySerializersModule(), typeParams, true)!!
                val builder = TypeFilter(typeParams, 4)
                val type = zk.r.z(k, projections, builder)
                // Differs from mode 7 only in the TypeFilter tag, 4 instead of 3, and in passing a
                // non-null result through pk.w.V; a null result is returned as null.
                return if (type != null) pk.w.V(type) else null
            }

            9 -> {
                val code = param1 as Int
                val msg = param2 as String
                // Code and message are joined with a hyphen, e.g. 404 and "not found" become
                // "404-not found".
                ExpManager.onFetchFailed("$code-$msg")
            }

            10 -> {
                val session = param1 as AccelerationSession
                val sessionId = param2 as String
                return HuHuSolteZo.handleSessionTimeout(session, sessionId)
            }

            11 -> {
                val registry = param1 as l3.a_2
                val state = param2 as x1.k1_2
                return state.f()
            }

            12 -> {
                val registry = param1 as l3.a_2
                val holder = param2 as x2.q1_2
                return holder.d.g_2.value
            }

            13 -> {
                val task = param1 as Runnable
                val priority = param2 as Long
                TaskExecutor.schedule(task, priority)
            }

            14 -> {
                val metricReport = param1 as MetricReport
                val dispatchStart = param2 as Long

                val metricName = metricReport.metric
                val eventName = metricReport.event
                @Suppress("UNCHECKED_CAST") val params = metricReport.params as Map<String, Any?>

                // In debug builds the metric comes from createMetric under "test". Otherwise a
                // MetricDetail named with the hybooster. prefix is built only when the monitor is
                // initialized, and metricDetail stays null when it is not.
                val metricDetail = if (HuHuSolteZo.isDebug) {
                    HybridMonitor.createMetric("test", metricName)
                } else {
                    val full = "hybooster." + metricName
                    val hm = if (HybridMonitor.getInstance().initialized) {
                        // Fails when the monitor is missing, before any metric is built.
                        HybridMonitor.getInstance().monitor as MonitorCore
                        val detail = MetricDetail()
                        detail.name = full
                        detail.timestamp = System.currentTimeMillis()
                        detail
                    } else null
                    hm
                }

                // A numeric booster_event_timestamp replaces the creation time, truncated to Long,
                // e.g. 12345.9 becomes 12345.
                val ts = params["booster_event_timestamp"] as? Number
                // Returning here skips the counters and the dispatch entirely, so a report dropped
                // for lack of a monitor leaves no trace in the counters.
                if (metricDetail == null) return Unit
                metricDetail.timestamp = ts?.toLong() ?: System.currentTimeMillis()

                val dimensions = ArrayList<Dimension>()
                val fields = ArrayList<Field>()
                // Every occurrence of huhubooster. is removed, e.g. huhubooster.speed_test becomes
                // the event_id speed_test.
                dimensions.add(
                    Dimension("event_id", eventName.replace("huhubooster.", ""))
                )
                // Numbers become Double fields; any other value, including null, which turns into
                // the text "null", becomes a sanitized string dimension.
                for ((key, value) in params) {
                    if (value is Number) {
                        fields.add(Field(key, value.toDouble()))
                    } else {
                        val raw = value.toString()
                        val sanitized = if (key == "booster_msg") {
                            ReportValidator.escapeHtml(raw)
                        } else {
                            ReportValidator.sanitizeValue(key, raw)
                        }
                        // Truncation is counted only when sanitizing added the marker, not when
                        // the raw text already ended with it.
                        if ((key == "booster_msg"
                                    && sanitized.endsWith("...[truncated]")
                                    && !raw.endsWith("...[truncated]"))
                        ) {
                            MetricsCollector.incrementCounter(
                                ReportDispatcher.counters,
                                "booster_text_truncated_count"
                            )
                        }
                        dimensions.add(Dimension(key, sanitized))
                    }
                }
                metricDetail.dimensions = dimensions
                metricDetail.values = fields

                // Health reports are kept out of the dispatch count and the delay histogram.
                if (metricName != "reporting_health_report") {
                    val counters = ReportDispatcher.counters
                    // Delay is measured on the elapsed-realtime clock from the caller's
                    // dispatchStart, e.g. a start of 5000 and a current time of 5120 record 120; a
                    // negative difference is recorded as 0.
                    val delay = SystemClock.elapsedRealtime() - dispatchStart
                    // Both updates are made under the counters' lock, so other code locking the
                    // same object sees the count and the histogram change together.
                    synchronized(counters) {
                        counters.addCounter(1L, "booster_report_dispatched_count")
                        counters.dispatchDelayHist.record(if (delay < 0L) 0L else delay)
                    }
                }

                // Initialization is checked a second time before the detail is wrapped in iq0 with
                // the monitor and handed to TaskExecutor.execute.
                if (HybridMonitor.getInstance().initialized) {
                    val monitor = HybridMonitor.getInstance().monitor as MonitorCore
                    val report = iq0(monitor, metricDetail, false, 25)
                    TaskExecutor.execute(report)
                }
            }

            15 -> {
                val metricReport = param1 as MetricReport
                val e = param2 as Exception
                // Errors on health reports are neither counted nor logged, and the log line names
                // only the exception class, not its message.
                if (metricReport.metric != "reporting_health_report") {
                    MetricsCollector.incrementCounter(
                        ReportDispatcher.counters,
                        "booster_report_dispatch_error_count"
                    )
                    val message = "MonitorSDK dispatch failed: ${e.javaClass.simpleName}"
                    BoosterGlobals.logCallback?.invoke(5, "HuHuSolteZo", message)
                    // logCallback, when set, gets the message at level 5; Log.w runs when
                    // BoosterGlobals.logger is null.
                    BoosterGlobals.logger?.w("HuHuSolteZo", message) ?: Log.w(
                        "HuHuSolteZo", message
                    )
                }
            }

            16 -> {
                val event = param1 as String
                val params = param2 as Map<String, Any>
                // The event is sent only when the request command is not GetGameRegion and the
                // event name is not in AnalyticsEvents.EVENT_NAMES.
                if (params["booster_request_cmd"] != "GetGameRegion"
                    && event !in AnalyticsEvents.EVENT_NAMES
                ) {
                    val paramBuilder = ParamBuilder()
                    val paramMap = androidx.collection.ArrayMap<String, Any>()
                    // Only booster_msg is HTML-escaped; every other value is kept as it is, and
                    // Gson serializes the whole map into a single otherinfo JSON string.
                    for ((key, value) in params) {
                        val sanitized = if (key == "booster_msg") {
                            ReportValidator.escapeHtml(value.toString())
                        } else {
                            value
                        }
                        paramMap.put(key, sanitized)
                    }
                    paramBuilder.put("otherinfo", ApiNetwork.gson.toJson(paramMap))
                    val tableName = "HuHuBooster"
                    // removePrefix drops a leading huhubooster. only once, unlike the replace in
                    // mode 14, which removes every occurrence.
                    val reportName = event.removePrefix("huhubooster.")
                    val reporter = ReporterFactory.getOrCreate(tableName) as Reporter
                    reporter.session.updateEvent(reportName)
                    // The built values are put into a second ParamBuilder, and that one is what
                    // the deferred task receives.
                    val paramsCopy = ParamBuilder()
                    paramsCopy.putAll(paramBuilder.values)
                    val deferredTask = DeferredTask(
                        reporter, paramsCopy, "",
                        reportName, "", 0
                    )
                    // Run inline when already on the worker thread, otherwise post to it.
                    val worker = MainLooperHolder.instance
                    if ((worker.thread as HandlerThread).threadId ==
                        android.os.Process.myTid()
                    ) {
                        deferredTask.run()
                    } else {
                        (worker.handler as Handler).post(deferredTask)
                    }
                }
            }

            17 -> {
                // Modes 11, 12, 18, 19, 21, 23, 27 and 28 and the else branch never read the
                // registry; modes 17, 20, 22, 24 and 26 pass it to c0.a as the third argument.
                val registry = param1 as l3.a_2
                val pair = param2 as y4.g
                return arrayListOf(pair.c, c0.a(pair.b, c0.a, registry))
            }

            18 -> {
                val registry = param1 as l3.a_2
                val ref = param2 as j5.l
                return ref.a_5
            }

            19 -> {
                val registry = param1 as l3.a_2
                val state = param2 as j5.p
                return arrayListOf(state.a, state.b)
            }

            20 -> {
                val registry = param1 as l3.a_2
                val metricsHolder = param2 as j5.q
                val first = metricsHolder.a
                val firstBox = k5.o(first)
                val firstPair = c0.a(firstBox, c0.v, registry)
                val second = metricsHolder.b
                val secondBox = k5.o(second)
                val secondPair = c0.a(secondBox, c0.v, registry)
                return arrayListOf(firstPair, secondPair)
            }

            21 -> {
                val registry = param1 as l3.a_2
                val value = param2 as c5.k
                return value.b
            }

            22 -> {
                val registry = param1 as l3.a_2
                val pair = param2 as y4.m
                return arrayListOf(pair.a_5, c0.a(pair.b, c0.i, registry))
            }

            23 -> {
                val registry = param1 as l3.a_2
                val ref = param2 as j5.a_2
                return ref.a
            }

            24 -> {
                val registry = param1 as l3.a_2
                val list = param2 as List<y4.e>
                // The list is sized to the input, and each element is mapped through c0.a with
                // c0.b in order, so the output keeps the input order and an empty input gives an
                // empty list.
                val exportedList = ArrayList<Any?>(list.size)
                var i = 0
                val size = list.size
                while (i < size) {
                    exportedList.add(
                        c0.a(list[i], c0.b, registry)
                    )
                    i++
                }
                return exportedList
            }

            25 -> {
                val registry = param1 as l3.a_2
                val snapshot = param2 as y4.m0
                // Splits the 64-bit value into its upper and lower 32-bit halves, e.g.
                // 0x0000000500000007 gives [5, 7]; a half is negative when its top bit is set.
                val high = (snapshot.a_5 shr 32).toInt()
                val low = (snapshot.a_5 and 0xFFFFFFFFL).toInt()
                return arrayListOf(high, low)
            }

            26 -> {
                val registry = param1 as l3.a_2
                val holder = param2 as v3.s0
                val paragraphId = holder.a
                // The first field is wrapped as a Compose Color and the second as an Offset before
                // each goes through c0.a; the third field is returned unconverted.
                val paragraphValue = Color(paragraphId)
                val first = c0.a(paragraphValue, c0.p, registry)
                val span = holder.b
                val spanValue = Offset(span)
                val second = c0.a(spanValue, c0.x, registry)
                val payload = holder.c
                return arrayListOf(first, second, payload)
            }

            27 -> {
                val registry = param1 as l3.a_2
                val pair = param2 as j5.k
                return pair.a
            }

            28 -> {
                val registry = param1 as l3.a_2
                val metricsBuffer = param2 as j5.m
                return metricsBuffer.a
            }

            else -> {
                // Every mode above 28 or below 0 ends here, so only the cast of the second
                // argument to j5.d_2 guards against a wrong mode.
                val registry = param1 as l3.a_2
                val snapshot = param2 as j5.d_2
                return snapshot.a
            }
        }
        return Unit
    }
}
