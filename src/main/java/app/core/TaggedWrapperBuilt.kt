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
}
