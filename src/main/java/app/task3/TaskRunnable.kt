// Roles of TaskRunnable that nothing builds or calls, set aside unchanged (out of the build).
package app.task3

import android.content.Context
import android.content.SharedPreferences
import android.media.AudioManager
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.Gravity
import android.view.MotionEvent

import androidx.appcompat.app.a_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.drawerlayout.widget.DrawerLayout

import app.background.BackgroundTask
import app.monitor2.MonitorBridge
import callbacks.CallbackHost
import app.monitor5.ObjectHolder
import common.ThreadIdUtil
import net.jalvovia.Connection2
import connpool.PooledConnection
import app.dispatch.MultiHandler
import app.util6.AppUtils
import dispatch.DispatchTask
import httpdns.log.HttpDnsLogger
import dnsreport.ReporterRegistry
import dnsresult.DnsResult
import drawable.FadeDrawable
import drawer.DrawerLayoutParams
import drawer.DrawerPeekTask
import eventhub.EventHolder
import app.task4.EmptyTask
import eventreport.EventReporter
import app.feedback.FeedbackUploadTracker
import httpdns.DnsQueryFactory
import httpdns.DnsRequest
import httpdns.InterstitialTask
import app.credentials.AppLauncher
import identity.IdentifierStore
import app.launch.SwitchLambda
import lifecycle.ForegroundUtil
import locale.LocaleUpdater
import logging.Logger2
import mainthread.MainHandlerProvider
import app.monitor.TaskExecutor
import netutil.SocketCloser
import params.ParamBuilder
import app.util2.ServiceConnManager
import app.util2.ServiceConnectionDispatcher
import app.util2.TrafficSession
import prewarm.WarmUpCallback
import providerhub.ProviderHolder
import providerqueue.ProviderTask
import references.ChannelViewHolder
import app.report.event.EventData2
import app.dispatch6.EventNotifyManager
import runners.IndexedRunnable
import sdk.XoSdk
import app.session.ForegroundSessionTimer
import app.signal.SignalLauncher
import media2.ServiceHolder
import app.monitor3.HeartBeatListener
import stashevent.StashedEvent
import state.StateHolder
import statistics.StatReporter
import app.core.TaggedWrapper
import tracking.TrackedRef
import app.volume.VolumeObserver

import com.google.android.gms.internal.ads.uv0
import com.google.android.gms.internal.measurement.y3_2
import com.zaldetro.monitor.jce.MetricDetailSet
import com.dallevex.lorvavel.core.LorvaVelClient
import com.seldenia.booster.HuHuSolteZo
import com.tencent.qqlive.module.videoreport.inner.VideoReportInner
import com.tencent.rmonitor.base.thread.trace.QuickJavaThreadTrace

import io.bidmachine.AdRequest
import io.bidmachine.TrackEventType
import io.bidmachine.a3_2
import io.bidmachine.core.Utils
import io.bidmachine.iab.mraid.MraidView
import io.bidmachine.iab.mraid.MraidViewState
import io.bidmachine.nativead.NativeAdObject
import io.bidmachine.utils.BMError
import io.bidmachine.z1_2
import io.bidmachine.z2_2

import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import com.tencent.mars.xlog.Log as MarsLog

class TaskRunnableRoles(val target: Any, val taskType: Int) : Runnable {
    override fun run() {
        // Any taskType with no branch below, such as 16, 21, 25 or 26, passes through the when and
        // run returns without doing anything.
        when (taskType) {            0 -> {
                // Each branch casts target to the one type it expects, so a mismatched target and
                // taskType pair throws ClassCastException. Case 0 drains the policy's pending
                // entries; an empty drain clears active and sets idle, and a non-empty one is
                // wrapped in a MetricDetailSet and handed to the executor, with retryTask
                // scheduled 20000 ms later.
                val policy = target as AccessPolicy
                val dataToReport: ArrayList<*>?
                synchronized(policy) {
                    val localList = policy.source.pollPending()
                    dataToReport = if (localList.isEmpty()) {
                        policy.active = false
                        null
                    } else {
                        localList
                    }
                }
                // idle is written after the lock is released, so it can become true slightly after
                // active turned false.
                if (dataToReport == null) {
                    (target as AccessPolicy).idle = true
                } else {
                    val monitorConfigs = MetricDetailSet()
                    monitorConfigs.metricDetails = dataToReport
                    // count is the size of the drained batch, while allData is a separate snapshot
                    // of the source; DispatchTask receives both.
                    val count = dataToReport.size
                    a_2.c("1", monitorConfigs.metricDetails)
                    monitorConfigs.traceId = HuHuSolteZo.createMonitorConfig()
                    val policy2 = target as AccessPolicy
                    monitorConfigs.appId = "hybooster"
                    val allData = policy2.source.snapshot()
                    val task2 = DispatchTask(this, monitorConfigs, count, allData)
                    TaskExecutor.executor.execute(task2)
                    // retryTask is scheduled only after a non-empty batch, so an empty poll ends
                    // the cycle until this runnable is posted again.
                    TaskExecutor.schedule((target as AccessPolicy).retryTask, 20000L)
                }
            }
            1 -> {
                // Case 1 compares the version saved at the last install report with the current
                // versionCode: -1 from both preference files reports a new install, a different
                // value reports an update, and an equal value reports nothing.
                val task1 = target as StatReporter
                val spUv = task1.context.getSharedPreferences("statistics_huya", 0)
                val lastVersion = spUv.getInt("install_reportVer", -1)
                val currentVersion = run {
                    val context = task1.context
                    try {
                        // Any failure to read the package info yields -1 as the current version.
                        context.packageManager.getPackageInfo(context.packageName, 0).versionCode
                    } catch (ex: Exception) {
                        -1
                    }
                }
                // The older preference file is read only when the newer key is absent; for
                // example, install_reportVer missing, reportVer 5 and versionCode 6 send
                // install/update and store 6.
                val finalVersion = if (lastVersion == -1) {
                    task1.context.getSharedPreferences("huyastatispref", 0).getInt("reportVer", -1)
                } else {
                    lastVersion
                }
                if (finalVersion == -1) {
                    task1.report("install/new", "产品安装", null, null)
                    // If the versionCode lookup failed, -1 is stored here, and the next run again
                    // takes the new-install path.
                    spUv.edit().putInt("install_reportVer", currentVersion).apply()
                } else if (finalVersion != currentVersion) {
                    task1.report("install/update", "产品升级", null, null)
                    spUv.edit().putInt("install_reportVer", currentVersion).apply()
                }
            }
            2 -> {
                // Case 2 ends the session only when the app is not in the foreground; in the
                // foreground it does nothing.
                val reporter = (target as ObjectHolder).second as StatReporter
                if (!ForegroundUtil.isAppForeground(reporter.context)) {
                    val timer = reporter.timer
                    // The timer is removed from its own handler and marked not running, which
                    // stops its pending callback.
                    timer.handler.removeCallbacks(timer)
                    timer.running = false
                    Log.i(reporter.logTag.toString(), "endUp")
                    if (reporter.startTime != null) {
                        // startTime holds epoch milliseconds, so a start at 1000 and a current
                        // time of 61000 report a duration of 60000.
                        val duration = System.currentTimeMillis() - reporter.startTime!!
                        val ext = ParamBuilder()
                        // isactive comes from a second foreground check, so it can differ from the
                        // check that led into this branch.
                        ext.put("isactive", (if (ForegroundUtil.isAppForeground(reporter.context)) 1 else 0).toString())
                        ext.put("furl", reporter.fromUrl)
                        ext.put("curl", reporter.currentUrl)
                        reporter.report("endup", null, duration, ext)
                        // startTime is set to 0 here and then to null a few lines below, so it
                        // ends as null.
                        reporter.startTime = 0L
                    }
                    // These fields are cleared even when no start time was recorded and nothing
                    // was reported.
                    reporter.fromUrl = null
                    reporter.pageTitle = null
                    reporter.sessionId = null
                    reporter.pending = null
                    reporter.startTime = null
                }
            }
            3 -> {
                // Case 3 appends an EmptyTask to the wrapper's second list and calls
                // executeNextTask only when third is null; otherwise the new task stays in second.
                val taskExecutor2 = (target as EventHolder).handle
                val executor2 = taskExecutor2.extra as TaggedWrapper
                val empty = EmptyTask(taskExecutor2)
                empty.callback = executor2
                executor2.second.add(empty)
                if (executor2.third == null) {
                    executor2.executeNextTask()
                }
            }
            4 -> {
                // Case 4 marks the drawable active and invalidates it so that the next draw picks
                // up the change.
                val fade1 = target as FadeDrawable
                fade1.setActive(true)
                fade1.invalidateSelf()
            }
            5 -> {
                val request = target as AdRequest
                // Case 5 looks up a response for the request's parameters; a null response is
                // treated as a timeout, reported as BMError.TimeoutError, and the request is
                // cancelled.
                val adResponse = z1_2.a().d(request.adRequestParameters)
                if (adResponse != null) {
                    request.processApiRequestSuccess(adResponse)
                } else {
                    request.processApiRequestFail(BMError.TimeoutError, false)
                    request.cancel()
                }
            }
            6 -> {
                val mraid = target as MraidView
                // The state is read from MraidView.b(mraid): RESIZED leads to MraidView.g and
                // EXPANDED to MraidView.h; for any other state, close and MraidView.f run only
                // when mraid.h() returns true.
                val state = MraidView.b(mraid).getMraidViewState()
                if (state == MraidViewState.RESIZED) {
                    MraidView.g(mraid)
                } else if (state == MraidViewState.EXPANDED) {
                    MraidView.h(mraid)
                } else if (mraid.h()) {
                    MraidView.b(mraid).close()
                    MraidView.f(mraid)
                }
            }
            7 -> {
                val view3 = target as NativeAdObject
                view3.hideProgressDialog()
            }
            8 -> {
                // The a3_2 is held weakly by the secondary constructor below, so if it has been
                // collected this branch does nothing.
                val handle = (target as WeakReference<a3_2>).get()
                handle?.let {
                    // The InitLoading event is started on the calling thread before z2_2 is handed
                    // to a background thread.
                    handle.c.eventStart(TrackEventType.InitLoading, null)
                    Utils.onBackgroundThread(z2_2(handle))
                }
            }
            9 -> {
                // Case 9 runs the InterstitialTask on the current thread, and any Exception it
                // throws is logged instead of being propagated to the thread running this
                // runnable.
                try {
                    (target as InterstitialTask).run()
                } catch (e: Exception) {
                    HttpDnsLogger.error("exception: %s", e)
                }
            }
            10 -> {
                // Case 10 follows the same pattern as case 3, using ProviderTask and the
                // provider's d field in place of EmptyTask and extra.
                val taskExecutor2 = (target as ProviderHolder).provider
                val executor2 = taskExecutor2.d as TaggedWrapper
                val providerTask = ProviderTask(taskExecutor2)
                providerTask.callback = executor2
                executor2.second.add(providerTask)
                if (executor2.third == null) {
                    executor2.executeNextTask()
                }
            }
            11 -> {
                val trace = target as QuickJavaThreadTrace
                // Case 11 passes the id that ThreadIdUtil gives for the running thread, together
                // with the trace's e, b and c fields and false, to nativePrepare.
                trace.nativePrepare(trace.e, ThreadIdUtil.idOf(Thread.currentThread()), false, trace.b, trace.c)
            }
            12 -> {
                val task1 = target as DrawerPeekTask
                val drawerLayout1 = task1.drawer
                // Case 12 computes where the drawer on the edge given by task1.edge should rest so
                // that offset pixels of it show; isDrawerOpen is true only for the left edge.
                val g = task1.dragHelper.offset
                val edgeGravity = task1.edge
                val isDrawerOpen = edgeGravity == Gravity.LEFT
                val toCloseDrawer = if (isDrawerOpen) drawerLayout1.e(Gravity.LEFT) else drawerLayout1.e(Gravity.RIGHT)
                // Left edge: with a drawer 300 wide and an offset of 20, peekDistance is -280;
                // with no drawer it is just the offset. Right edge: a layout 1080 wide gives 1060.
                val peekDistance = if (isDrawerOpen) {
                    (if (toCloseDrawer != null) -toCloseDrawer.width else 0) + g
                } else {
                    drawerLayout1.width - g
                }
                // The drawer peeks only if it exists, lies farther out than the peek position
                // (left -300 < -280, or left 1080 > 1060) and is unlocked.
                val shouldPeek = toCloseDrawer != null && (
                        (isDrawerOpen && toCloseDrawer.left < peekDistance) ||
                                (!isDrawerOpen && toCloseDrawer.left > peekDistance)
                        ) && drawerLayout1.g(toCloseDrawer) == DrawerLayout.LOCK_MODE_UNLOCKED
                if (shouldPeek) {
                    val lp = toCloseDrawer!!.layoutParams as DrawerLayoutParams
                    // The drag helper settles the drawer horizontally to peekDistance and keeps
                    // its current top.
                    task1.dragHelper.settleView(toCloseDrawer, peekDistance, toCloseDrawer.top)
                    lp.isPeeking = true
                    drawerLayout1.invalidate()
                    val otherGravity = if (edgeGravity == Gravity.LEFT) Gravity.RIGHT else Gravity.LEFT
                    val otherDrawer = drawerLayout1.e(otherGravity)
                    if (otherDrawer != null) {
                        // The drawer on the opposite edge, if there is one, is passed to c with
                        // true.
                        drawerLayout1.c(otherDrawer, true)
                    }
                    // Because s is set to true after the first cancel, the synthetic cancel is
                    // dispatched to the children at most once while s stays true.
                    if (!drawerLayout1.s) {
                        val now = SystemClock.uptimeMillis()
                        // An ACTION_CANCEL at (0, 0) is sent to every child so that a touch
                        // gesture already in progress in a child ends while the drawer peeks.
                        val cancelEvent = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0)
                        val count = drawerLayout1.childCount
                        for (i in 0 until count) {
                            drawerLayout1.getChildAt(i).dispatchTouchEvent(cancelEvent)
                        }
                        // recycle returns the event to the pool, so it must not be used after this
                        // call.
                        cancelEvent.recycle()
                        drawerLayout1.s = true
                    }
                }
            }
            13 -> {
                val tracker = target as FeedbackUploadTracker
                val logger = tracker.logger
                // Case 13 logs the milliseconds elapsed since sessionId and since maxDuration; for
                // example, a current time of 10000 and a sessionId of 4000 log 6000.
                val id = longArrayOf(tracker.sessionId, tracker.maxDuration)
                val now = System.currentTimeMillis()
                val realParams = ArrayList<Long>()
                for (i in 0 until 2) {
                    realParams.add(now - id[i])
                }
                logger.logFormatted(4, "doFeedbackSend onSuccess, cost: {}", realParams)
                // BackgroundTask(4) is posted to the main handler only when lastReportedTime is
                // greater than 3.
                if (tracker.lastReportedTime > 3L) {
                    MainHandlerProvider.get().post(BackgroundTask(4))
                }
                val switchKeyEvent = SwitchLambda(tracker, 17)
                // The SwitchLambda with 17 is wrapped in an IndexedRunnable with index 14 and
                // posted to the tracker's own main handler, after the log and the optional post
                // above.
                tracker.mainHandler.post(IndexedRunnable(14, tracker, switchKeyEvent))
            }
            14 -> {
                val it = target as CallbackHost
                // Case 14 calls onCancelled on the host before attaching a new MonitorBridge to
                // it, so the cancellation reaches the host before the bridge is replaced.
                it.onCancelled()
                CallbackHost.attachBridge(it, MonitorBridge())
            }
            15 -> {
                // Case 15 reports and removes the staged events; see supplementStagingEvents.
                supplementStagingEvents()
            }
            17 -> {
                val composeView = target as AndroidComposeView
                // Case 17 first removes this runnable from the view's pending callbacks, so a
                // second posting of the same runnable does not run again.
                composeView.removeCallbacks(this)
                val event = composeView.v0
                if (event != null) {
                    val isMouse = event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE
                    val action = event.actionMasked
                    // These are MotionEvent action codes: for a mouse, nothing is resent on
                    // ACTION_HOVER_EXIT (10) or ACTION_UP (1); for other tools, only ACTION_UP is
                    // skipped.
                    val shouldResend = if (isMouse) (action != 10 && action != 1) else action != 1
                    if (shouldResend) {
                        // ACTION_HOVER_MOVE (7) and ACTION_HOVER_ENTER (9) are resent as hover
                        // move; every other action is resent as ACTION_MOVE (2), using the stored
                        // event v0 and w0.
                        val topAction = if (action != 7 && action != 9) {
                            2
                        } else {
                            7
                        }
                        composeView.I(event, topAction, composeView.w0, false)
                    }
                }
            }
            18 -> {
                val queue = target as ChannelViewHolder
                // This returns only when interrupted. remove() blocks until a reference is
                // enqueued, so it occupies its thread until then.
                while (true) {
                    try {
                        val ref = (queue.queue as ReferenceQueue<*>).remove() as TrackedRef
                        queue.handleRef(ref)
                    } catch (e: InterruptedException) {
                        // The interrupt flag is set again before returning, so code later on this
                        // thread can still see that it was interrupted.
                        Thread.currentThread().interrupt()
                        return
                    }
                }
            }
            19 -> {
                // Case 19 calls commit, which writes synchronously, on whatever thread runs this
                // runnable; any Exception is logged rather than thrown.
                try {
                    (target as SharedPreferences.Editor).commit()
                } catch (e: Exception) {
                    Logger2.instance.error("VelleVel_common_AsyncSPEditor", e)
                }
            }
            20 -> {
                (target as LocaleUpdater).refresh()
            }
            22 -> {
                val cold = target as TrafficSession
                // Case 22 notifies each session callback with state 4 and removes it through the
                // iterator, which avoids a ConcurrentModificationException when the backing map is
                // a plain map.
                val iterator = cold.sessions.values.iterator()
                while (iterator.hasNext()) {
                    val connection = iterator.next() as WarmUpCallback
                    connection.notifyState(4)
                    iterator.remove()
                }
            }
            23 -> {
                // Case 23 waits one second and then passes the allowed flag and the stored AUID
                // and OUID to the callback; any Exception, including the uninitialized-SDK error,
                // leads to a false result with the string "null" for both ids.
                val state = target as StateHolder
                try {
                    Thread.sleep(1000)
                    // With no callback set, nothing is reported on the success path.
                    val callback = state.callback as EventNotifyManager?
                    if (callback != null) {
                        val initialized = XoSdk.initialized
                        if (!initialized) {
                            throw RuntimeException("SDK Need Init First!")
                        }
                        val allowed = XoSdk.allowed
                        val context = state.context as Context?
                        if (!initialized) {
                            throw RuntimeException("SDK Need Init First!")
                        }
                        val store = IdentifierStore.instance
                        // The application context is used when one is available; otherwise the
                        // given context is passed, and it may be null.
                        val auid = store.getValue(
                            if (context != null && context.applicationContext != null) context.applicationContext else context,
                            "AUID"
                        )
                        val context2 = state.context as Context?
                        if (!XoSdk.initialized) {
                            throw RuntimeException("SDK Need Init First!")
                        }
                        callback.onResult(
                            allowed, auid,
                            store.getValue(
                                if (context2 != null && context2.applicationContext != null) context2.applicationContext else context2,
                                "OUID"
                            )
                        )
                    }
                } catch (e: Exception) {
                    // An InterruptedException from the sleep is also caught here, so an
                    // interrupted wait reports the fallback result.
                    val callback = state.callback as EventNotifyManager?
                    callback?.onResult(false, "null", "null")
                    e.printStackTrace()
                }
            }
            24 -> {
                // Case 24 stores the OAID in tertiary and sets flag when it is non-empty; the
                // callback receives flag, the hashed app id and tertiary both on success and on
                // failure.
                val handler = target as MultiHandler
                try {
                    handler.tertiary = AppUtils.getOaidInfo(handler.primary as Context).value
                    if (!TextUtils.isEmpty(handler.tertiary as String?)) {
                        handler.flag = true
                    }
                    val callback = handler.secondary as EventNotifyManager?
                    callback?.onResult(handler.flag, MultiHandler.hashWithPrefix(AppLauncher.getAppId(handler.primary as Context)), handler.tertiary as String?)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If getOaidInfo throws, tertiary keeps the value from any earlier run, and
                    // flag is cleared only when that value is empty.
                    if (TextUtils.isEmpty(handler.tertiary as String?)) {
                        handler.flag = false
                    }
                    val callback = handler.secondary as EventNotifyManager?
                    callback?.onResult(handler.flag, MultiHandler.hashWithPrefix(AppLauncher.getAppId(handler.primary as Context)), handler.tertiary as String?)
                }
            }
            27 -> {
                // Case 27 evicts idle, unhealthy or surplus multiplexed connections; see
                // trimExpiredEntries.
                trimExpiredEntries()
            }
            28 -> {
                val request = target as DnsRequest
                // Case 28 builds the query and reports it under the retry name when the result
                // code is 2, and under the plain name otherwise.
                val factory2 = DnsQueryFactory.create(request)
                val result = factory2.result as DnsResult
                if (result.info.code == 2) {
                    ReporterRegistry.report("HDNSLookupAsyncRetry", factory2)
                } else {
                    ReporterRegistry.report("HDNSLookupAsync", factory2)
                }
            }
        }
    }


    /**
     * The holder's lock is held while every staged event is reported through VideoReportInner and
     * then removed, so events added from other threads that lock the same holder wait until this
     * pass is finished.
     */
    private fun supplementStagingEvents() {
        if (VideoReportInner.getInstance().isDebugMode) {
            y3_2.u("StagingManager", "supplementReportsEvent")
        }
        val staging = target as ServiceHolder
        synchronized(staging) {
            if (!staging.delegate.isEmpty()) {
                if (VideoReportInner.getInstance().isDebugMode) {
                    y3_2.u("StagingManager", "supplementStagingEvent")
                }
                // Reported events are collected first and removed after the loop, because removing
                // them from delegate inside the for-each would disturb the iteration.
                val delReportList: MutableList<EventData2> = ArrayList<EventData2>()
                for (eventData in staging.delegate) {
                    VideoReportInner.getInstance().reportEvent(eventData)
                    delReportList.add(eventData)
                }
                staging.delegate.removeAll(delReportList)
                delReportList.clear()
            } else {
                y3_2.u("StagingManager", "supplementStagingEvent dataList is empty")
            }
            return
        }
    }

    /**
     * The response is wrapped in a WeakReference so that this runnable does not keep it alive;
     * case 8 reads it back and skips the work when it has been collected.
     */
    constructor(response: a3_2) : this(WeakReference(response), 8)

    /**
     * This constructor builds a case 19 task that commits the editor when run.
     */
    constructor(edit: SharedPreferences.Editor) : this(edit, 19)

    private fun trimExpiredEntries() {
        // Scans the pool from its tail, removes connections that are unhealthy or idle past
        // keepAliveNanos (at most two per pass), then removes multiplexed connections from the
        // tail while the counted number of multiplexed connections exceeds maxIdleConnections.
        val evicted = ArrayList<PooledConnection>(2)
        val pool = target as Connection2
        synchronized(pool) {
            var multiplexedCount = 0
            // The iterator starts past the last element, so connections are examined from the end
            // of the list toward the front.
            val iterator = pool.connections.listIterator(pool.connections.size)
            while (iterator.hasPrevious()) {
                val candidate = iterator.previous() as PooledConnection
                if (candidate.isHealthy()) {
                    val keepAliveDuration = pool.keepAliveNanos
                    val idleStartedAt = candidate.idleAtNanos()
                    // For example, with a keepAliveNanos of 300 s in nanoseconds and a connection
                    // idle for 310 s, idleDuration exceeds the limit and the connection is
                    // evicted.
                    val idleDuration = System.nanoTime() - idleStartedAt
                    if (idleDuration > keepAliveDuration) {
                        iterator.remove()
                        evicted.add(candidate)
                        // Once two connections are evicted the scan stops, so multiplexedCount
                        // counts only the connections seen before that point.
                        if (evicted.size == 2) {
                            break
                        }
                        // Connections evicted for being idle are skipped before the multiplexed
                        // count, so they are not counted.
                        continue
                    }
                    if (candidate.isMultiplexed()) {
                        multiplexedCount++
                    }
                } else {
                    iterator.remove()
                    evicted.add(candidate)
                    if (evicted.size == 2) {
                        break
                    }
                }
            }
            val li = pool.connections.listIterator(pool.connections.size)
            // For example, with maxIdleConnections 1 and three multiplexed connections counted,
            // the two multiplexed connections nearest the tail are removed.
            while (li.hasPrevious() && multiplexedCount > pool.maxIdleConnections) {
                val conn = li.previous() as PooledConnection
                if (conn.isMultiplexed()) {
                    evicted.add(conn)
                    li.remove()
                    multiplexedCount--
                }
            }
        }
        // Sockets are closed after the pool lock is released, so socket shutdown does not block
        // other threads waiting on the pool.
        for (connection in evicted) {
            SocketCloser.closeQuietly(connection.socket)
        }
    }
}
