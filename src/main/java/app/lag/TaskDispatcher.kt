// Roles of TaskDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.lag

import android.os.Environment
import android.os.Trace
import android.util.Log
import android.view.View

import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.contentcapture.AndroidContentCaptureManager
import androidx.compose.ui.platform.n1_2
import androidx.constraintlayout.helper.widget.Carousel
import androidx.room.`MultiInstanceInvalidationClient$callback$1`

import com.bumptech.glide.h_2
import com.chad.library.adapter4.loadState.leading.LeadingLoadStateAdapter
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.dallevex.lorvavel.wrapper.SignalRunnable
import com.obsator.booster.AccRequestActivity
import com.obsator.booster.BoosterUtils
import com.obsator.dialog.SelectNodeBottomDialog
import com.obsator.page.recommend.RecommendFragment
import com.obsator.report.NetChangeBroadcastReceiver
import com.tencent.beacon.pack.d_2

import accel.AccState
import accel.BoosterConfig

import accflow.AccFlow
import accflow.AccFlowCallback

import accrequest.AccRequester

import app.core.AppContext

import async.TaskHandle

import callbacks.Callback
import callbacks.NetStatusListener

import capture.CaptureEvent
import capture.CaptureEventType
import kotlin.Pair
import kotlin.Unit
import counters.IntCounter

import invalidation.InvalidationSource

import layout.OwnerLayout

import loadstate.LoadStatus

import logging.LogSink
import collections.MapUtils
import monitor.FileLogger
import monitor.MonitorLog

import motion.PendingTransition

import netcheck.NetMonitor

import netstate.BoostingNetNotifier
import netstate.NetStatus

import network.NetworkUtils

import recorder.ScreenshotTask

import reporting.ReportCacheJob

import screenshot.ReplaySession
import screenshot.ScreenOptionKeys
import spy.SpyAction

import stats.AccReporter

import storage.StoragePaths

import widget.ActionHolder

import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of many unrelated jobs, chosen by the integer kind given at construction, on the
 * payload object stored next to it. run() switches on kind, casts payload to the type that kind
 * expects and acts on that object's fields or on shared singletons such as TaskScheduler.queue,
 * AccState and AccReporter, so a payload of the wrong type fails with a ClassCastException. Most
 * branches finish their work inside run(), while kinds 0 and 2 pass work on to TaskScheduler. The
 * only locking is in kind 10, which synchronizes on the FileLogger payload.
 */
class TaskDispatcherRoles(val payload: Any?, val kind: Int) : Runnable {

    /**
     * Stores the table-name array as the payload with kind 4, so run() takes the branch that casts
     * it back to Array<String>.
     */
    constructor(source: InvalidationSource, tables: Array<String>) : this(tables, 4)

    override fun run() {
        when (kind) {
            1 -> {
                (payload as SignalRunnable).process()
            }
            18 -> {
                (payload as CarouselLayoutManager).b1()
            }
            7 -> {
                val action = payload as SpyAction
                action.invoke()
            }
            17 -> {
                val carousel = payload as Carousel
                // The duration is set first, so whichever target is chosen below moves with the
                // same duration F.
                carousel.s.setTransitionDuration(carousel.F)
                // Compares carousel.E with carousel.r to pick the end state: x when E is below r,
                // otherwise y.
                if(carousel.E < carousel.r){
                    // A layout not attached to a window cannot run the transition now, so the
                    // target is stored as the end state of a PendingTransition.
                    if(!carousel.s.isAttachedToWindow){
                        val motionLayout=carousel.s
                        // The PendingTransition is created only when H0 is null, so repeated calls
                        // reuse one object and only overwrite its end state.
                        if(motionLayout.H0==null) motionLayout.H0=PendingTransition(motionLayout)
                        motionLayout.H0.endState=carousel.x
                    }else {
                        // When attached, C starts the move to x at once with duration F.
                        carousel.s.C(carousel.x, carousel.F)
                    }
                }else {
                    if(!carousel.s.isAttachedToWindow){
                        val motionLayout=carousel.s
                        if(motionLayout.H0==null) motionLayout.H0=PendingTransition(motionLayout)
                        motionLayout.H0.endState=carousel.y
                    }else{
                        carousel.s.C(carousel.y, carousel.F)
                    }
                }
            }
            10 -> {
                val logger = payload as FileLogger
                // Holding the logger's monitor keeps two flushes of the same FileLogger from
                // interleaving on pending, buffer and logFile.
                synchronized(logger) {
                    // isWriting acts as a busy flag: a flush that finds it set returns without
                    // touching the queue.
                    if (logger.isWriting) {
                        return@synchronized
                    }
                    var mounted = false
                    try {
                        val state = Environment.getExternalStorageState()
                        // Only the "mounted" state counts as writable; read-only storage, any
                        // other state and an exception all leave mounted false.
                        mounted = when (state) {
                            "mounted" -> true
                            "mounted_ro" -> false
                            else -> false
                        }
                    } catch (exception: Exception) {
                        Log.e("VelleVel_common_Logger", exception.message ?: "")
                    }
                    // Without writable storage the queued lines are discarded, not kept for a
                    // later flush.
                    if (!mounted) {
                        logger.pending.clear()
                        Log.e("VelleVel_common_Logger", "sdcard could not write")
                        return@synchronized
                    }

                    val logDir = File(StoragePaths.getRootPath() + "/Log")
                    if (!logDir.exists()) {
                        logDir.mkdirs()
                    }
                    // The flag is raised only after the storage check, so the early returns above
                    // never leave it set.
                    logger.isWriting = true

                    var line: String?
                    do {
                        // Drains pending until poll() returns null, adding each line to the buffer
                        // with a CRLF ending.
                        line = logger.pending.poll() as String?
                        if (line != null) {
                            logger.buffer.append(line + "\r\n")
                        }
                    } while (line != null)

                    if (logger.buffer.length > 0) {
                        val now = System.currentTimeMillis()
                        // A new file name is made once more than 1800000 ms (30 minutes) have
                        // passed since lastFileTime; within that window lines are appended to the
                        // current logFile.
                        if (now - logger.lastFileTime > 1800000L) {
                            logger.logFile = File(logDir, "Bugly_" + SimpleDateFormat("MM.dd.HH", Locale.US).format(
                                    now) + ".log")
                        }
                        try {
                            val file = logger.logFile
                            // If no file has been chosen yet, nothing is written, yet the buffer
                            // is still cleared below, so those lines are lost.
                            if (file != null) {
                                if (!file.exists()) {
                                    file.createNewFile()
                                }
                                // FileWriter opens in append mode, and use closes the writer even
                                // when write throws.
                                BufferedWriter(FileWriter(file, true)).use { writer ->
                                    writer.write(logger.buffer.toString())
                                    writer.flush()
                                }
                            }
                        } catch (t: Throwable) {
                            Log.e("VelleVel_common_Logger", MonitorLog.stackTraceOf(t))
                        }
                        // lastFileTime advances after every non-empty flush, even one whose write
                        // failed, so the 30-minute window restarts each time.
                        logger.lastFileTime = now
                    }
                    // The buffer is emptied and the flag cleared on every path that reaches here.
                    logger.buffer.delete(0, logger.buffer.length)
                    logger.isWriting = false
                }
            }
            12 -> {
                val holder = payload as ActionHolder
                // If the owner has no listener, the branch ends without invoking anything.
                val listener = holder.owner.listener ?: return
                val callback = listener.c as Callback
                callback.invoke()
            }
            0 -> {
                val runnable = payload as Runnable
                val queue = TaskScheduler.queue
                // The runnable is not run here; it is wrapped in a ScheduledTask and offered to
                // the shared TaskScheduler queue for whoever drains it.
                val task = ScheduledTask(null, null)
                task.runnable = runnable
                queue.offer(task)
            }
            4 -> {
                val tables = payload as Array<String>
                val callbackId = `MultiInstanceInvalidationClient$callback$1`.b
                val copy = tables.copyOf()
                throw NullPointerException()
            }
            6 -> {
                val task = payload as ScreenshotTask
                try {
                    task.run()
                } catch (e: Throwable) {
                    MonitorLog.error("Failed to execute task " + "screenshot_recorder.mask", e)
                }
            }
            2 -> {
                val job = payload as ReportCacheJob
                MonitorLog.debug("VelleVel_report_ReportCacheImpl", "report cache data")
                // SignalRunnable(3) runs synchronously on this thread before the next run is
                // scheduled.
                SignalRunnable(3).run()
                val next = job.nextRun as TaskDispatcher
                // Schedules job.nextRun with a delay of 3600000, so each run of this branch queues
                // the following one.
                TaskScheduler.schedule(3600000L, next)
            }
            13 -> {
                val manager = payload as AndroidContentCaptureManager
                // All the work below, trace sections included, happens only when manager.e()
                // returns true.
                if (manager.e()) {
                    Trace.beginSection("ContentCapture:changeChecker")
                    try{
                        val view = manager.b
                        OwnerLayout.measureAndLayout(view, false, 1, null)
                        // m is read as an open-addressed set: metadata holds one byte per slot,
                        // eight slots to a Long, and elements holds the ids in the same slot
                        // order.
                        val previousIds = manager.m
                        val elements = previousIds.elements
                        val metadata = previousIds.metadata
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            // Walk the occupied slots of the id set and report ids that disappeared
                            for(index in 0..lastIndex){
                                var slot = metadata[index]
                                // Skips a group only when all eight of its bytes have the high bit
                                // set and the low bit clear; the byte test below then reads only
                                // bytes under 128.
                                if (slot.inv()
                                        .shl(7) and slot and -0x7F7F7F7F7F7F7F80L != -9187201950435737472L
                                ) {
                                    // For every group but the last, index - lastIndex is negative,
                                    // so inv() is non-negative and ushr 31 gives 0 and count is 8;
                                    // at index == lastIndex the difference is 0, inv() is -1, ushr
                                    // 31 gives 1 and count is 7.
                                    val count = 8 - ((index - lastIndex).inv() ushr 31)
                                    for (offset in 0 until count) {
                                        if (slot and 0xFFL < 128L) {
                                            // Slot number is group * 8 + offset, e.g. group 2,
                                            // offset 3 reads elements[19].
                                            val id = elements[(index shl 3) + offset]
                                            // A VIEW_DISAPPEAR event is added only when
                                            // manager.d().a(id) returns false for this id, and
                                            // manager.i.k(Unit) follows each added event.
                                            if (!manager.d().a(id)) {
                                                val events = manager.e
                                                val time = manager.l_3
                                                val type = CaptureEventType.VIEW_DISAPPEAR
                                                events.add(CaptureEvent(id, time, type, null))
                                                manager.i.k(Unit)
                                            }
                                        }
                                        slot = slot shr 8
                                    }
                                    // A count under 8 means the last group was just scanned, so
                                    // the outer loop stops.
                                    if (count != 8) break
                                }
                                if(index==lastIndex) break
                            }
                        }
                        // This section nests inside "ContentCapture:changeChecker"; each finally
                        // ends one section, so both close even if a call throws.
                        Trace.beginSection("ContentCapture:sendAppearEvents")
                        try {
                            val root = view.semanticsOwner.a()
                            val previousNode = manager.n
                            manager.g(root, previousNode)
                        } finally {
                            Trace.endSection()
                        }
                        // The ids from manager.d() are passed to manager.c after the appear pass,
                        // and o is cleared last.
                        val currentIds = manager.d()
                        manager.c(currentIds)
                        manager.k()
                        manager.o = false
                    }finally{
                        Trace.endSection()
                    }
                }
            }
            5 -> {
                val counter = payload as IntCounter
                try {
                    // A heartbeat is counted and reported only while AccReporter.enabled holds and
                    // AccState is not paused; otherwise count stays as it was.
                    if (AccReporter.enabled.get()) {
                        if (!AccState.isPaused()) {
                            counter.count++
                            val msg = "startAccHeartbeat scheduleWithFixedDelay cnt=" + counter.count
                            if (h_2.c != null) {
                                LogSink.info("hy_acc_" + "HuHuSolteZo", msg)
                            } else {
                                Log.i("HuHuSolteZo", msg)
                            }
                            val gameUid = Pair("game_uid", AccState.gameUid)
                            val packageName = Pair("package_name", AccState.packageName)
                            val entryIp = Pair("booster_acc_entry_ip", BoosterConfig.entryIp)
                            // count is raised before the report, so the first report carries probe
                            // number 1.
                            val probeNumber = Pair("booster_probe_number", Integer.valueOf(counter.count))
                            val nodeId = Pair("node_id", AccState.nodeId)
                            val params = MapUtils.mapOf(gameUid, packageName, entryIp, probeNumber, nodeId)
                            AccReporter.report("pre_acc_heartbeat", params)
                        }
                    }
                } catch (e: InterruptedException) {
                    // An InterruptedException is only logged; the branch returns normally and does
                    // not re-throw it.
                    if (h_2.c != null) {
                        LogSink.info("hy_acc_" + "HuHuSolteZo", "startAccHeartbeat interrupted")
                    } else {
                        Log.i("HuHuSolteZo", "startAccHeartbeat interrupted")
                    }
                } catch (e: Exception) {
                    // Any other Exception is logged at error level through LogSink when h_2.c is
                    // non-null, otherwise through android.util.Log.
                    val msg = "startAccHeartbeat error: $e"
                    if (h_2.c != null) {
                        LogSink.error("hy_acc_" + "HuHuSolteZo", msg)
                    } else {
                        Log.e("HuHuSolteZo", msg)
                    }
                }
            }
            19 -> {
                val flow=payload as AccFlow
                // The loading view is refreshed with 0 and 1 before the request for config.target,
                // whose result goes to AccFlowCallback(flow, 0).
                BoosterUtils.refresh(flow.loadingView, 0, 1)
                val logger= AccRequestActivity.logger
                AccRequester.request(AppContext.getContext(), flow.config.target, AccFlowCallback(flow,0))
            }
            8 -> {
                // A null payload is allowed here and leads to no call.
                val handle=payload as TaskHandle?
                handle?.cancel(null)
            }
            14 -> {
                val hostView= payload as RippleHostView
                RippleHostView.a(hostView)
            }
            11 -> {
                val adapter=payload as TrailingLoadStateAdapter
                adapter.j = false
                // Clears flag j and sets the adapter back to IDLE before asking for more data.
                adapter.x(LoadStatus.IDLE)
                val host=adapter.h
               if(host!=null){
                   // loadMore is called only when h is set, and h.c must be a RecommendFragment or
                   // the cast throws.
                   RecommendFragment.loadMore(host.c as RecommendFragment)
               }
            }
            9 -> {
                val adapter=payload as LeadingLoadStateAdapter
                adapter.h = false
                adapter.x(LoadStatus.IDLE)
            }
            16 -> {
                val tracker=payload as n1_2
                // Flag b is cleared before either branch, so neither can see it still set.
                tracker.b=false
                val behavior=tracker.e as SideSheetBehavior<*>
                val dragHelper=behavior.j
                // If there is no drag helper or h() returns false, x(c) is called only when
                // behavior.i is 2; if h() returns true, d(c) is called on the tracker instead.
                if(!(dragHelper!=null&&dragHelper.h())){
                    if(behavior.i==2){
                        behavior.x(tracker.c)
                    }
                }else{
                    tracker.d(tracker.c)
                }
            }
            else ->{
                // Every kind with no branch above, such as 3 or 15, lands here and must carry a
                // SelectNodeBottomDialog.
                val dialog = payload as SelectNodeBottomDialog
                try {
                    dialog.bindView()
                } catch (r: Throwable) {
                    val logger= SelectNodeBottomDialog.logger
                    // A Throwable from bindView is caught and passed to d_2.u with its message,
                    // the dialog's logger and 5, so it does not leave run().
                    d_2.u("bindView, reason: ", r.message, logger, 5)
                }
            }
        }
    }
}
