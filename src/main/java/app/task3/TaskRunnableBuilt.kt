package app.task3

import android.media.AudioManager
import android.util.Log
import android.util.Pair

import eventreport.EventReporter
import app.util2.ServiceConnManager
import app.util2.ServiceConnectionDispatcher
import app.session.ForegroundSessionTimer
import app.signal.SignalLauncher
import app.monitor3.HeartBeatListener
import model.StashEvent as StashedEvent
import storage.StashStorage
import app.volume.VolumeObserver
import app.feedback.FeedbackUploadTracker
import app.launch.SwitchLambda
import app.task5.DispatchTask

import com.google.android.gms.internal.ads.uv0
import com.google.android.gms.internal.measurement.y3_2
import com.dallevex.lorvavel.core.LorvaVelClient

import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedList
import java.util.concurrent.ConcurrentHashMap

import com.tencent.mars.xlog.Log as MarsLog

/**
 * Runs one of several small jobs, selected by [taskType], on [target]. Kinds 2, 9 and 24 (built only
 * by set-aside roles of ObjectHolder, KeysetHandle and MultiHandler) stand with the other set-aside
 * kinds in TaskRunnable.kt.
 */
class TaskRunnable(val target: Any, val taskType: Int) : Runnable {

    /**
     * The type of target depends on taskType, and a mismatch throws ClassCastException.
     */
    override fun run() {
        when (taskType) {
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
            13 -> {
                // A feedback's send and log upload succeeded (LogUploadFunc): its costs since the
                // logs were collected and gathered, then the page's success (SwitchLambda 17) on a
                // page that is still sending. The set-aside role also cleared the diagnostics folder
                // after more than three progress reports, which this tracker does not count.
                val tracker = target as FeedbackUploadTracker
                val now = System.currentTimeMillis()
                tracker.logger.logFormatted(4, "doFeedbackSend onSuccess, cost: {}", listOf(now - tracker.sessionId, now - tracker.maxProgressMb))
                tracker.mainHandler.post(DispatchTask(14, tracker, SwitchLambda(tracker, 17)))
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
            val spHelper = stash.storage.target as StashStorage
            spHelper.ensureLoaded(StashedEvent::class.java)

            val prefKey = spHelper.keyResolver.resolveClassName(StashedEvent::class.java)
            // Iterating the ConcurrentHashMap does not throw if entries change, but it may not
            // reflect those changes.
            val valueMap = spHelper.tables[prefKey] as ConcurrentHashMap<*, *>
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
                    if (event!!.timestamp >= minTimestamp) {
                        EventReporter.report(null, event.eventKey, event.params, null, null)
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
                spHelper.persist(values, keys)
            }
        }
    }

}
