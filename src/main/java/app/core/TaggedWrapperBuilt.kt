package app.core

import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.QueuedCall
import com.dallevex.mtp.hyns.ResponseCallback
import com.dallevex.mtp.hyns.ResponseListener
import java.util.ArrayDeque
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.task4.ReportTask
import tracker.BaseTracker
import android.view.View
import app.ipc2.ReportUtils
import app.monitor.DrawableInfo
import app.monitor5.p1_2
import config.ConfigManager
import java.util.LinkedList
import logging.Logger2

/**
 * Shared holder whose behaviour is selected by [kind]; [first], [second] and [third]
 * keep the state that the selected kind works on. Kinds kept here: 5 (QueuedCall) the listener of
 * one NS function, 12/15/26 the serial task executors. Kinds 3 (OpenIdProvider: the transport
 * factory) and 7 (EncoderRegistry: the encoder table) are built with the four-slot constructor; their
 * get() and encodeTo stand in TaggedWrapperRoles (out of the build) in another version's names, with
 * kind 27 (the big-bitmap matcher, which nothing builds) and 8 (the WebVTT subtitle: only
 * TaskAdapterRoles builds it).
 */
class TaggedWrapper(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : ResponseListener, app.provide.InstanceSource<Any?> {

    /**
     * Takes third before first and second. flag is not used.
     */
    constructor(kind: Int, third: Any?, first: Any?, second: Any?, flag: Boolean)
            : this(kind, first, second, third)

    constructor(kind: Int) : this(kind, null, null, null) {
        when (kind) {
            12 -> this.init12()
            15 -> this.init15()
            26 -> this.init26()
        }
    }

    /**
     * Kind 3 (OpenIdProvider): the transport runtime, over the scheduler (first), uploader (second)
     * and start work (third) the factories make; RecordDatabase is the wall clock, MonitorHub(13)
     * the time since boot.
     */
    override fun get(): Any? = telemetry.TransportRuntime(
        app.monitor4.MonitorHub(13),
        app.monitor5.RecordDatabase(),
        (first as app.provide.InstanceSource<*>).get() as app.schedule.UploadScheduler,
        (second as app.provide.InstanceSource<*>).get() as com.google.android.gms.internal.consent_sdk.d_2,
        (third as app.provide.InstanceSource<*>).get() as app.prewarm.PrewarmState,
    )

    override fun onStart(nsFunction: NSFunction<*>) {}

    override fun onProgress(nsFunction: NSFunction<*>, i: Int) {}

    override fun onError(nsFunction: NSFunction<*>, dataException: DataException, baseTracker: BaseTracker) {
        (third as QueuedCall).pendingCalls.remove(first as NSFunction<*>)
        val callback = second as ResponseCallback?
        if (callback != null) {
            callback.onFailure(dataException as NSException)
        }
    }

    override fun onSuccess(nsFunction: NSFunction<*>, nsResponse: NSResponse<*>?, baseTracker: BaseTracker?) {
        (third as QueuedCall).pendingCalls.remove(first as NSFunction<*>)
        val callback = second as ResponseCallback?
        if (callback != null) {
            callback.onResponse2(nsResponse)
        }
    }

    fun onCancelled() {
        (third as QueuedCall).pendingCalls.remove(first as NSFunction<*>)
        val callback = second as ResponseCallback?
        if (callback != null) {
            callback.onCancelled()
        }
    }

    fun executeNextTask() {
        if (kind == 12) {
            // third holds the task just started, or null once the queue is empty. The
            // single-thread executor with an unbounded queue runs tasks one at a time in order.
            val task = (second as ArrayDeque<*>).poll() as ReportTask?; third = task; task?.executeOnExecutor(first as ThreadPoolExecutor)
        } else if (kind == 15) {
            val task = (second as ArrayDeque<*>).poll() as ReportTask?; third = task; task?.executeOnExecutor(first as ThreadPoolExecutor)
        } else { val task = (second as ArrayDeque<*>).poll() as ReportTask?; third = task; task?.executeOnExecutor(first as ThreadPoolExecutor) }
    }
    private fun init12() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    private fun init15() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    private fun init26() {
        this.second = ArrayDeque<Any>()
        this.third = null
        val queue = LinkedBlockingQueue<Runnable>()
        val executor = ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
        this.first = executor
    }

    /**
     * Kind 27, the big-bitmap matcher: adds to [list] a record of a bitmap that is more than the
     * "big_bitmap" threshold (a percentage, at least 150) wider or taller than its [view], unless the
     * same record is in the history ([third]: newest first, the 500 newest kept).
     */
    fun reportBigBitmap(list: ArrayList<Any?>, label: String, extra: String, view: View, bitmapInfo: DrawableInfo?) {
        @Suppress("UNCHECKED_CAST")
        val historyItems = third as LinkedList<Any?>
        if (bitmapInfo == null) {
            return
        }
        val viewWidth = view.width
        val viewHeight = view.height
        // For example, 120 becomes 1.2 and is raised to 1.5, so a 200-wide view reports only
        // bitmaps wider than 300.
        var threshold = ConfigManager.INSTANCE.getConfig("big_bitmap").params.thresholdPercent / 100.0f
        if (threshold < 1.5f) {
            threshold = 1.5f
        }
        // Exceeding either dimension is enough to report.
        if (!(bitmapInfo.width > viewWidth * threshold) && !(bitmapInfo.height > viewHeight * threshold)) {
            return
        }
        val viewName = ReportUtils.describeObject(view, null)
        val resourceName = try {
            if (view.id != -1) view.resources.getResourceName(view.id) else "NO_ID"
        } catch (t: Throwable) {
            Logger2.instance.error("VelleVel_BigBitmap_Detector", t)
            "NO_ID"
        }
        val tag = try {
            view.tag?.toString() ?: "NO_TAG"
        } catch (t: Throwable) {
            Logger2.instance.error("VelleVel_BigBitmap_Detector", t)
            "NO_TAG"
        }
        val record = p1_2(
            label,
            "$viewName(id/$resourceName)",
            "$viewName(tag/$tag)",
            extra,
            view.width,
            view.height,
            bitmapInfo.width,
            bitmapInfo.height,
            bitmapInfo.index,
            bitmapInfo.byteCount,
            System.currentTimeMillis()
        )
        // A record equal to one already in the history is skipped and not added to list.
        for (item in historyItems) {
            if (item == record) {
                Logger2.instance.i("VelleVel_BigBitmap_Detector", "has reported, history's size = ${historyItems.size}")
                return
            }
        }
        list.add(record)
        historyItems.addFirst(record)
        while (historyItems.size > 500) {
            historyItems.removeLast()
        }
    }
}
