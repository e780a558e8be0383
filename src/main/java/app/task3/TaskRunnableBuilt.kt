package app.task3

import android.content.Context
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log
import android.util.Pair

import app.monitor5.ObjectHolder
import app.dispatch.MultiHandler
import app.util6.AppUtils
import httpdns.log.HttpDnsLogger
import eventreport.EventReporter
import startup.StartupTask as InterstitialTask
import app.credentials.AppLauncher
import lifecycle.AppStatusHelper
import app.tracking.params.TrackParams as ParamBuilder
import app.util2.ServiceConnManager
import app.util2.ServiceConnectionDispatcher
import app.dispatch6.EventNotifyManager
import app.session.ForegroundSessionTimer
import app.signal.SignalLauncher
import app.monitor3.HeartBeatListener
import stashevent.StashedEvent
import statistics.StatReporter
import app.volume.VolumeObserver

import com.google.android.gms.internal.ads.uv0
import com.google.android.gms.internal.measurement.y3_2
import com.dallevex.lorvavel.core.LorvaVelClient

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import com.tencent.mars.xlog.Log as MarsLog

/** Runs one of several small jobs, selected by [taskType], on [target]. */
class TaskRunnable(val target: Any, val taskType: Int) : Runnable {

    /**
     * The type of target depends on taskType, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (taskType) {
            2 -> {
                val reporter = (target as ObjectHolder).second as StatReporter
                // This only acts while the app is in the background; in the foreground the session
                // is left untouched.
                if (!AppStatusHelper.isForeground(reporter.context)) {
                    val timer = reporter.timer
                    // The repeating timer is stopped before the end report so it cannot fire again
                    // for this session.
                    timer.handler.removeCallbacks(timer)
                    timer.running = false
                    Log.i(reporter.logTag.toString(), "endUp")
                    if (reporter.startTime != null) {
                        // The duration is wall-clock milliseconds since startTime.
                        val duration = System.currentTimeMillis() - reporter.startTime!!
                        val ext = ParamBuilder()
                        ext.put("isactive", (if (AppStatusHelper.isForeground(reporter.context)) 1 else 0).toString())
                        ext.put("furl", reporter.fromUrl)
                        ext.put("curl", reporter.currentUrl)
                        reporter.report("endup", null, duration, ext)
                        reporter.startTime = 0L
                    }
                    reporter.fromUrl = null
                    reporter.pageTitle = null
                    reporter.sessionId = null
                    reporter.pending = null
                    reporter.startTime = null
                }
            }
            9 -> {
                // Exceptions are logged and swallowed so they do not propagate to the thread that
                // runs this.
                try {
                    (target as InterstitialTask).run()
                } catch (e: Exception) {
                    HttpDnsLogger.error("exception: %s", e)
                }
            }
            16 -> {
                realReportStashedEvents()
            }
            21 -> {
                val conn = (target as ServiceConnectionDispatcher).owner as ServiceConnManager
                // Clearing binder ensures unlinkToDeath and notifyOnDisconnected run once per
                // binder. connected is cleared either way.
                if (conn.binder != null) {
                    if (Log.isLoggable("ServiceConnMgrImpl", Log.INFO)) {
                        Log.i("ServiceConnMgrImpl", "unlinkToDeath")
                    }
                    conn.binder!!.asBinder().unlinkToDeath(conn.deathRecipient, 0)
                    conn.binder = null
                    Log.i("ServiceConnMgrImpl", "notifyOnDisconnected in onServiceDisconnected()")
                    conn.notifyOnDisconnected()
                }
                conn.connected = false
            }
            24 -> {
                val handler = target as MultiHandler
                try {
                    // flag is set only for a non-empty value. On exception it is cleared only if
                    // tertiary is still empty. The callback fires on both paths.
                    handler.tertiary = AppUtils.getOaidInfo(handler.primary as Context).value
                    if (!TextUtils.isEmpty(handler.tertiary as String?)) {
                        handler.flag = true
                    }
                    val callback = handler.secondary as EventNotifyManager?
                    callback?.onResult(handler.flag, MultiHandler.hashWithPrefix(AppLauncher.getAppId(handler.primary as Context)), handler.tertiary as String?)
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (TextUtils.isEmpty(handler.tertiary as String?)) {
                        handler.flag = false
                    }
                    val callback = handler.secondary as EventNotifyManager?
                    callback?.onResult(handler.flag, MultiHandler.hashWithPrefix(AppLauncher.getAppId(handler.primary as Context)), handler.tertiary as String?)
                }
            }
            25 -> {
                (target as ForegroundSessionTimer).flush(true)
            }
            26 -> {
                val observer = target as VolumeObserver
                val audioManager = observer.audioManager
                val current = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
                val max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
                // Example: volume 7 of max 15 gives about 0.467, and results above 1 are clamped.
                // A zero max or zero volume gives 0, which avoids dividing by zero.
                val level = if (max > 0 && current > 0) {
                    val result = current.toFloat() / max
                    if (result > 1f) 1f else result
                } else {
                    0f
                }
                // notifying is cleared before the comparison. A notification is posted only when
                // the level actually changed.
                observer.notifying.set(false)
                val previous = observer.volumeLevel.getAndSet(level) as Float
                if (previous != level) {
                    observer.handler.post(uv0(this, level, 3))
                }
            }
            else -> {
                val launcher = target as SignalLauncher
                if (launcher.querying) {
                    try {
                        MarsLog.i("LorvaVelLaunch", "is query, return")
                    } catch (ex: UnsatisfiedLinkError) {
                        // the xlog native library may be missing
                    }
                } else {
                    // querying is set before genGuid runs, so a repeated call returns early.
                    launcher.querying = true
                    val guid = LorvaVelClient.getInstance().genGuid()
                    try {
                        MarsLog.d("LorvaVelLaunch", "genGuid taskId: %s", guid)
                    } catch (ex: UnsatisfiedLinkError) {
                        // the xlog native library may be missing
                    }
                }
            }
        }
    }

    private fun realReportStashedEvents() {
        val stash = target as HeartBeatListener
        if (!stash.started) {
            val spHelper = stash.storage.primary
            spHelper.populateCache(StashedEvent::class.java)

            val prefKey = spHelper.secondary.resolveClassName(StashedEvent::class.java)
            // Iterating the ConcurrentHashMap does not throw if entries change, but it may not
            // reflect those changes.
            val valueMap = spHelper.tertiary[prefKey] as ConcurrentHashMap<*, *>
            val valueList = LinkedList<Pair<Any?, StashedEvent?>>()
            for (c in valueMap.entries) {
                valueList.add(Pair<Any?, StashedEvent?>(c.key, StashedEvent::class.java.cast(c.value)))
            }

            val events = ArrayList<StashedEvent?>()
            for (pair in valueList) {
                events.add(pair.second)
            }

            if (events.isEmpty()) {
                y3_2.G(
                    "EventStashManager",
                    "realReportEvent, stash event is empty, report stash event is ignored!"
                )
            } else {
                // The keep-alive is 600 seconds, and minTimestamp is in epoch seconds, not
                // milliseconds.
                val keepAliveSeconds = 10 * 60
                val minTimestamp = System.currentTimeMillis() / 1000 - keepAliveSeconds

                y3_2.G("EventStashManager", "realReportEvent, stash event count: " + events.size)
                for (event in events) {
                    if (0L < minTimestamp) {
                        EventReporter.report(null, null, null, null, null)
                    }
                }
            }

            // Once started is set, later calls skip this whole body.
            stash.started = true

            // The map is copied and cleared under its lock; persisting happens after the lock is
            // released.
            val content = synchronized(stash.stashMap) {
                if (!stash.stashMap.isEmpty()) {
                    val saveMap = HashMap(stash.stashMap)
                    stash.stashMap.clear()
                    saveMap
                } else {
                    null
                }
            }

            if (content != null) {
                val keys = ArrayList(content.keys)
                val values = ArrayList(content.values)
                stash.storage.persist(values, keys)
            }
        }
    }

}
