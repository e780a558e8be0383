package app.core

import android.util.Log
import android.view.View
import com.google.firebase.encoders.EncodingException
import com.dallevex.mtp.data.exception.DataException
import com.dallevex.mtp.hyns.NSException
import com.dallevex.mtp.hyns.NSFunction
import com.dallevex.mtp.hyns.NSResponse
import com.dallevex.mtp.hyns.QueuedCall
import com.dallevex.mtp.hyns.ResponseCallback
import com.dallevex.mtp.hyns.ResponseListener
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.monitor5.d0
import app.monitor5.l3_2
import app.monitor5.o7_2
import app.monitor5.p1_2
import app.monitor5.z0_2
import app.task4.ReportTask
import tracker.BaseTracker

/**
 * Shared holder whose behaviour is selected by [kind]; [first], [second] and [third]
 * keep the state that the selected kind works on. Kinds built by the program: 3 (OpenIdProvider)
 * the transport factory, 5 (QueuedCall) the listener of one NS function, 7 (EncoderRegistry) the
 * encoder table, 12/15/26 the serial task executors, 27 the big-bitmap matcher. The other kinds
 * stand in TaggedWrapperRoles (out of the build), 8 (the WebVTT subtitle) among them: only
 * TaskAdapterRoles builds it.
 */
class TaggedWrapper(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField var second: Any?,
    @JvmField var third: Any?
) : ResponseListener {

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

    constructor(delegate: l3_2)
            : this(27, delegate, HashMap<String, Any>(), LinkedList<p1_2>())

    override fun onStart(nsFunction: NSFunction<*>) {}

    override fun onProgress(nsFunction: NSFunction<*>, i: Int) {}

    override fun onError(nsFunction: NSFunction<*>, dataException: DataException, baseTracker: BaseTracker) {
        (third as QueuedCall).pendingCalls.remove(first as NSFunction<*>)
        val callback = second as ResponseCallback?
        if (callback != null) {
            callback.onFailure(dataException as NSException)
        }
    }

    fun get(): Any? {
        val defaults = z0_2()
        val store = ll.b_2()
        val service = (first as a20.b_2).get() as hh.b_2
        val consentInfo = (second as vl.c_2).get() as com.google.android.gms.internal.consent_sdk.d_2
        val repository = (third as d0).get() as pm.k
        return ch.s(defaults, store, service, consentInfo, repository)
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

    fun reportBigBitmap(list: ArrayList<Any?>, label: String, extra: String, view: View, bitmapInfo: o7_2?) {
        @Suppress("UNCHECKED_CAST")
        val historyItems: LinkedList<Any?> = third as LinkedList<Any?>
        if (bitmapInfo != null) {
            val bitmapWidth = bitmapInfo.b
            val bitmapHeight = bitmapInfo.c
            val viewWidth = view.width
            val viewHeight = view.height
            first as l3_2
            // The configured value is a percentage with a floor of 1.5. For example, 120 becomes
            // 1.2 and is raised to 1.5, so a 200-wide view reports only bitmaps wider than 300.
            var threshold = d10.a_2.a.d("big_bitmap").c.g_2 / 100.0f
            if (threshold < 1.5f) {
                threshold = 1.5f
            }
            // Exceeding either dimension is enough to report.
            if (!(bitmapWidth > viewWidth * threshold) && !(bitmapHeight > viewHeight * threshold)) {
                return
            }
            val idViewName = x00.e.s(view, null)
            var resourceName: String
            try {
                resourceName = if (view.id != -1) {
                    view.resources.getResourceName(view.id)
                } else {
                    "NO_ID"
                }
            } catch (t: Throwable) {
                n10.d_2.a.b("VelleVel_BigBitmap_Detector", t)
                resourceName = "NO_ID"
            }
            val viewId = d8.i.n(idViewName, "(id/", resourceName, ")")
            val tagViewName = x00.e.s(view, null)
            var tag: String
            try {
                val viewTag = view.tag
                tag = if (viewTag != null) viewTag.toString() else "NO_TAG"
            } catch (t: Throwable) {
                n10.d_2.a.b("VelleVel_BigBitmap_Detector", t)
                tag = "NO_TAG"
            }
            val tagName = d8.i.n(tagViewName, "(tag/", tag, ")")
            val record = p1_2(
                label,
                viewId,
                tagName,
                extra,
                view.width,
                view.height,
                bitmapInfo.b,
                bitmapInfo.c,
                bitmapInfo.a,
                bitmapInfo.d,
                System.currentTimeMillis()
            )
            // A record equal to one already in the history is skipped and not added to list.
            if (!historyItems.isEmpty()) {
                for (item in historyItems) {
                    if ((item as p1_2) == record) {
                        n10.d_2.a.i("VelleVel_BigBitmap_Detector", "has reported, history's size = ${historyItems.size}")
                        return
                    }
                }
            }
            list.add(record)
            historyItems.addFirst(record)
            // The history keeps the 500 newest records, newest first.
            while (historyItems.size > 500) { historyItems.removeLast() }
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
    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    fun encodeTo(o: Any, stream: ByteArrayOutputStream) {
        val encoders = first as HashMap<Class<*>, cm.c_2<*>>
        val context = fm.f(stream, encoders, second as HashMap<*, *>, third as cm.c_2<Any>)
        // Lookup is by exact class, so a subclass without its own entry throws.
        val encoder = encoders[o.javaClass] as cm.c_2<Any>?
        if (encoder == null) { throw EncodingException("No encoder for " + o.javaClass.toString()) }
        encoder.a(o, context)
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
}
