// Roles of DispatchTask that nothing builds or calls, set aside unchanged (out of the build).
package app.diag

import android.content.Context
import android.text.TextUtils
import app.ipc2.Sequences
import app.lifecycle2.EventPool
import app.measurement.EventService
import ui.Tracker
import app.monitor5.RecordDatabase
import app.monitor5.ServiceHub
import app.pageinfo.ReportStrings
import app.report5.EventReporter
import app.report5.ReportSender
import app.taskrecord.TaskRecorder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable
import com.google.android.gms.internal.ads.cw1
import com.google.android.gms.internal.ads.ew1
import com.google.android.gms.internal.ads.mu1
import com.google.android.gms.internal.ads.yo1
import com.google.android.gms.measurement.internal.zzah
import com.google.android.gms.measurement.internal.zzbg
import com.google.android.gms.measurement.internal.zzpl
import com.google.android.gms.measurement.internal.zzr
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import com.tencent.qqlive.module.videoreport.reportdata.FinalData
import com.tencent.tddiag.upload.UploadTask
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap

/**
 * Holds five generic slots whose meaning depends on the constructor used. run chooses its
 * behaviour by taskType and casts the slots for that case, so a slot of the wrong type throws
 * ClassCastException there.
 */
class DispatchTaskRoles(
    val taskType: Int,
    val data: Any?,
    val target: Any?,
    val payload: Any?,
    val flag: Boolean
) : Runnable {
    /**
     * The arguments are mapped by position: sourceString goes to data, map to target, sequence to
     * payload and the Boolean to flag, and the caller picks taskType.
     */
    constructor(sequence: EventService, sourceString: zzr, data: Boolean, map: AbstractSafeParcelable?, taskType: Int) : this(
        taskType,
        sourceString,
        map,
        sequence,
        data
    )

    /**
     * Fixes taskType at 7, which run handles in its else branch. requireNonNull fails at
     * construction when the EventService is null.
     */
    constructor(scheduler: EventService, data: zzr, sequence: Boolean, topic: zzah) : this(
        7,
        data,
        topic,
        Objects.requireNonNull(scheduler),
        sequence
    )

    /**
     * Fixes taskType at 3, so run delegates to reportEvent with the map in data, the debug object
     * in target and the FinalData in payload.
     */
    constructor(args: HashMap<String, Any?>, methodsName: Any?, finalData: FinalData, methodsData: Boolean) : this(
        3,
        args,
        methodsName,
        finalData,
        methodsData
    )

    /**
     * Fixes taskType at 2. FinalData goes into target and methodName into payload, the reverse of
     * the type-3 constructor, which matches how case 2 casts them.
     */
    constructor(params: HashMap<String, Any?>, levels: Boolean, methodName: String, finalData: FinalData) : this(
        2,
        params,
        finalData,
        methodName,
        levels
    )


    /**
     * Enriches the parameter map and formats the final event. It then derives a page value and
     * forwards the event to ReportSender when flag is set and to EventReporter when reporting is
     * enabled. Both normal exits release the FinalData to EventPool.
     */
    private fun reportEvent() {
        // These calls run before formatEvent, which receives the same map object.
        RecordDatabase.putSystemInfo(data as HashMap<String, Any?>)
        VideoReportInner.getInstance().eventDynamicParams?.reportPageParams(data as HashMap<String, Any?>)
        RecordDatabase.putDebugInfo(data as HashMap<String, Any?>, target)

        // The FinalData's eventParams are passed as a new HashMap copy, or null when absent, so
        // formatEvent never gets the FinalData's own map.
        val withReportFinalEvent = VideoReportInner.getInstance()
            .configuration.n.formatEvent(
                (this.payload as FinalData).eventKey,
                data as HashMap<String, Any?>, (if ((this.payload as FinalData).eventParams == null) null else HashMap((this.payload as FinalData).eventParams))
            )

        val eventKey: String = (this.payload as FinalData).eventKey

        // quality is the first non-empty ReportStrings.toText of, in order: the whole formatted
        // event, its "udf_kv" map, and, only for keys in pageEventKeys, each "element_params"
        // entry and then "cur_pg". For example, an empty udf_kv text and entries [a, b] where only
        // b gives "p1" yield "p1".
        var quality: String? = null

        if (withReportFinalEvent != null) {
            val text = ReportStrings.toText(withReportFinalEvent)
            if (!TextUtils.isEmpty(text)) {
                quality = text
            } else {
                val `object`: Any? = withReportFinalEvent["udf_kv"]
                if (`object` is Map<*, *>) {
                    quality = ReportStrings.toText(`object`)
                    if (TextUtils.isEmpty(quality) && ReportStrings.pageEventKeys.contains(eventKey)) {
                        val map = `object` as Map<String, Any>
                        val o =
                            if (map is Map<*, *>) map["element_params"] else null

                        if (o is List<*>) {
                            for (obj in o) {
                                quality = ReportStrings.toText(obj)
                                if (!TextUtils.isEmpty(quality)) {
                                    break
                                }
                            }
                        }
                        // Fall back to the current page when no element carries a page value
                        if (TextUtils.isEmpty(quality)) {
                            quality =
                                if (map is Map<*, *>) ReportStrings.toText(map["cur_pg"]) else ReportStrings.toText(null)
                        }
                    }
                }
            }
        }

        // A found page is stored in ReportStrings.cachedPage so that later events can reuse it.
        if (!TextUtils.isEmpty(quality)) {
            ReportStrings.cachedPage = quality
        }

        // Only "dt_screen_dom" events borrow the cached page when their own lookup found nothing.
        if ("dt_screen_dom" == eventKey && TextUtils.isEmpty(quality)) {
            quality = ReportStrings.cachedPage
        }

        if (flag) {
            val eventKey2: String = (this.payload as FinalData).eventKey
            if (withReportFinalEvent != null) {
                // Double-checked creation of the shared ReportSender. The outer check skips
                // locking once the instance exists, and the inner check keeps two threads from
                // both creating one.
                if (ReportSender.instance == null) {
                    synchronized(
                        ReportSender::class.java
                    ) {
                        if (ReportSender.instance == null) {
                            ReportSender.instance = ReportSender()
                        }
                    }
                }
                // Reached only when formatEvent returned a map; quality may still be null here.
                ReportSender.instance!!.send(quality, eventKey2, withReportFinalEvent)
            }
        }

        if (!VideoReportInner.getInstance().isReportEnable) {
            EventPool.release(this.payload as FinalData)
            return
        }

        EventReporter.report(
            target,
            (this.payload as FinalData).eventKey,
            (this.payload as FinalData).eventType,
            withReportFinalEvent,
            quality
        )
        EventPool.release(this.payload as FinalData)
    }

    /**
     * Any taskType not listed, including 4 and 7, falls into the else branch.
     */
    override fun run() {
        when (taskType) {
            // Here data is the UploadManager, target the UploadTask, payload the pendingTasks key
            // and flag the outcome. Removal and recording happen when flag is true or the task has
            // a listener; recordOutcome(flag) runs either way.
            0 -> {
                try {
                    if (flag || (target as UploadTask).getListener() != null) {
                        (data as UploadManager).pendingTasks.remove(payload as String?)
                        TaskRecorder.record(
                            target as UploadTask,
                            (data as UploadManager).listener
                        )
                    }
                    ((data as UploadManager).limiterLazy.value as FuseLimiter).recordOutcome(flag)
                    return
                } catch (th: Throwable) {
                    // A throwable is rethrown unless rethrowErrors is exactly false, so null also
                    // rethrows; otherwise it is printed and swallowed.
                    if (Sequences.rethrowErrors != false) {
                        throw th
                    }
                    th.printStackTrace()
                    return
                }
            }
            1 -> {
                // When this yields null the case logs and returns without touching target or
                // payload. Otherwise flag decides whether target receives the metrics, and payload
                // always receives metrics.q().
                val metrics = cw1.p(data as Context?)
                if (metrics == null) {
                    yo1.B("ExoPlayerImpl", "MediaMetricsService unavailable.")
                    return
                } else {
                    if (flag) {
                        (target as mu1).k1(metrics)
                    }
                    (payload as ew1).a(metrics.q())
                    return
                }
            }
            // Builds the report from params directly, without formatEvent, and takes the page
            // value from payload.
            2 -> {
                val methodsData = this.payload as String?
                val finalData = target as FinalData
                val params = data as HashMap<String, Any?>
                RecordDatabase.putSystemInfo(params)

                VideoReportInner.getInstance().eventDynamicParams?.reportPageParams(params)
                // Passes null as the debug target, unlike reportEvent, which passes target.
                RecordDatabase.putDebugInfo(params, null)
                if (flag) {
                    val eventKey: String = finalData.eventKey
                    if (ReportSender.instance == null) {
                        synchronized(
                            ReportSender::class.java
                        ) {
                            if (ReportSender.instance == null) {
                                ReportSender.instance = ReportSender()
                            }
                        }
                    }
                    ReportSender.instance!!.send(methodsData, eventKey, params)
                }
                // The FinalData's eventParams are laid under params, so params wins on a key
                // clash: {a=1} with {a=2, b=3} gives {a=2, b=3}.
                val hashMap = HashMap<String?, Any?>()
                val eventParams2: Map<String, Any?>? = finalData.eventParams
                if (eventParams2 != null) {
                    hashMap.putAll(eventParams2)
                }
                hashMap.putAll(params)
                // Both branches release finalData; only the enabled branch reports first.
                if (!VideoReportInner.getInstance().isReportEnable) {
                    EventPool.release(finalData)
                } else {
                    EventReporter.report(
                        null,
                        finalData.eventKey,
                        finalData.eventType,
                        hashMap,
                        methodsData
                    )
                    EventPool.release(finalData)
                }
                return
            }
            3 -> {
                reportEvent()
                return
            }
            // Cases 5, 6 and else share one shape: payload is the EventService. A null service
            // drops the data with a logged error. Otherwise data is checked non-null, sent, and
            // the queue is flushed.
            5 -> {
                val event1 = payload as EventService
                val service = event1.service
                if (service == null) {
                    val logger = (event1.tracker as Tracker).logger
                    Tracker.ensureLogger(logger)
                    logger.errors.log("Discarding data. Failed to set user property")
                    return
                } else {
                    val event = data as zzr?
                    Preconditions.checkNotNull(event)
                    // When flag is true, null is sent in place of target, and target is never
                    // cast, so it may hold any type.
                    event1.sendToService(service, if (flag) null else (target as zzpl?), event)
                    event1.flushQueue()
                }
                return
            }
            6 -> {
                val event1 = payload as EventService
                val service = event1.service
                if (service == null) {
                    val logger = (event1.tracker as Tracker).logger
                    Tracker.ensureLogger(logger)
                    logger.errors.log("Discarding data. Failed to send event to service")
                    return
                } else {
                    val event = data as zzr?
                    Preconditions.checkNotNull(event)
                    event1.sendToService(service, if (flag) null else (target as zzbg?), event)
                    event1.flushQueue()
                }
                return
            }
            else -> {
                // Handles the taskType 7 set by the zzah constructor and any other unmatched
                // value; when flag is false, target must be a zzah or null.
                val event1 = payload as EventService
                val service = event1.service
                if (service == null) {
                    val logger = (event1.tracker as Tracker).logger
                    Tracker.ensureLogger(logger)
                    logger.errors.log("Discarding data. Failed to send conditional user property to service")
                    return
                } else {
                    val sbool = data as zzr?
                    Preconditions.checkNotNull(sbool)
                    event1.sendToService(service, if (flag) null else (target as zzah?), sbool)
                    event1.flushQueue()
                }
            }
        }
    }
}
