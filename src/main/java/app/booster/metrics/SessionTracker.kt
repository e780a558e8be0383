/*
 * Tracks at most one acceleration session at a time and turns its lifecycle calls into monitoring
 * events. Every lifecycle step follows the same order: drain any pending native snapshot outside
 * the lock, change session state under `lock`, then dispatch the resulting records after the lock
 * is released. A session is identified by sessionId plus bootId, and calls that don't match the
 * active session return without effect. While a session runs, a single-thread scheduler runs a
 * TaskRunnable every second. That task is cancelled whenever the session ends, is replaced or is
 * rebuilt. eventCount holds the session's interrupt count and is reset for each new session.
 */
package app.booster.metrics

import android.os.SystemClock
import app.boost2.ReportAdapter
import app.compose.BoosterComposableLambda
import app.task.TaskRunnable
import booster.request.ReportDispatcher
import com.applovin.impl.communicator.a_2
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.api.MonitoringConfig
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

internal object SessionTracker {
    private val executor = Executors.newSingleThreadScheduledExecutor(a_2(13))
    val lock = Any()
    var activeSession: AccelerationSession? = null
    var monitoringConfig = MonitoringConfig()
    private var flushTask: ScheduledFuture<*>? = null
    private var lastSnapshotTime = 0L
    private var eventCount = 0

    /** The session's interrupt count under the name the SDK core (f.x) raises it by. */
    var interruptCount: Int
        get() = eventCount
        set(value) {
            eventCount = value
        }

    /**
     * Replaces any active session. The old session's final native snapshot is flushed first, then
     * the session is finished with reason "session_replaced".
     */
    fun startSession(gameUid: Int, bootId: Long, sessionId: String, packageName: String, nodeId: String) {
        var closedId: String?
        synchronized(lock) { closedId = activeSession?.sessionId }
        closedId?.let {
            val closedSnapshot = NativeMonitor.drain(it, true)
            if (closedSnapshot != null) flushEvents(it, closedSnapshot)
        }
        val nowElapsed = SystemClock.elapsedRealtime()
        val nowWall = System.currentTimeMillis()
        // Starts from a copy of the dispatcher's base context, so any entry-IP and duration values
        // found there are not carried into the new session's base.
        val base = ReportDispatcher.baseContext().toMutableMap().apply {
            put("booster_app_session_id", sessionId)
            put("game_uid", gameUid.toString())
            put("package_name", packageName)
            put("node_id", nodeId)
            remove("booster_acc_entry_ip")
            remove("booster_acc_session_duration_ms")
        }
        var endEvents = emptyList<MonitoringRecord>()
        synchronized(lock) {
            // Finished with the old eventCount before it is reset to 0 a few lines below.
            activeSession?.let { endEvents = it.finish(eventCount, nowElapsed, "session_replaced") }
            flushTask?.cancel(false)
            flushTask = null
            activeSession = AccelerationSession(sessionId, base, nowElapsed, nowWall, bootId)
            eventCount = 0
            monitoringConfig = HuHuSolteZo.monitoringConfig
        }
        ProbeReporter.startSession(sessionId)
        dispatchEvents(endEvents)
    }

    /**
     * A null sessionId skips the native drain but still has to match the active session's id.
     */
    fun endSession(sessionId: String?, reason: String, bootId: Long?) {
        synchronized(lock) {
            // Filters out stale calls before the drain. The same check is repeated below because
            // the session can change while the drain runs without the lock.
            if (activeSession?.bootId != bootId) return
            if (activeSession?.sessionId != sessionId) return
        }
        if (sessionId != null) {
            val endSnapshot = NativeMonitor.drain(sessionId, true)
            if (endSnapshot != null) flushEvents(sessionId, endSnapshot)
        }
        var finishEvents: List<MonitoringRecord> = emptyList()
        synchronized(lock) {
            val session = activeSession
            if (session != null && session.sessionId == sessionId && session.bootId == bootId) {
                flushTask?.cancel(false)
                flushTask = null
                activeSession = null
                finishEvents = session.finish(eventCount, SystemClock.elapsedRealtime(), reason)
            } else return
        }
        ProbeReporter.endSession(sessionId)
        dispatchEvents(finishEvents)
    }

    /**
     * Builds intermediate flow windows without ending the session; its native drain passes false
     * where the session-ending paths pass true. Any exception is counted as a
     * "quality_window"/"snapshot_error" error.
     */
    fun snapshotSession(sessionId: String) {
        try {
            val pipelineSnapshot = NativeMonitor.drain(sessionId, false)
            if (pipelineSnapshot != null) flushEvents(sessionId, pipelineSnapshot)
            val baseCtx = ReportDispatcher.baseContext()
            var events: List<MonitoringRecord> = emptyList()
            synchronized(lock) {
                val nowElapsed = SystemClock.elapsedRealtime()
                // Flow windows are built at most once a minute
                if (nowElapsed - lastSnapshotTime < 60_000L) return@synchronized
                // Example: last snapshot at 100_000 and now 130_000 gives 30_000 < 60_000, so the
                // method skips. Past the threshold, the time is recorded even when no window is
                // then built.
                lastSnapshotTime = nowElapsed
                val session = activeSession
                // With no active session, events stay empty. A call for a different session builds
                // nothing but has still used up this minute.
                if (session == null || session.sessionId == sessionId) {
                    events = session?.buildFlowWindows(false, nowElapsed, baseCtx) ?: emptyList()
                }
            }
            dispatchEvents(events)
        } catch (exception2: Exception) {
            ReportDispatcher.counters.incrementError("quality_window", "snapshot_error")
        }
    }

    /**
     * running=true records the start and schedules the per-second task (16) if none exists.
     * running=false performs a final drain, clears the session and ends probe reporting.
     */
    fun updateSession(sessionId: String, bootId: Long, running: Boolean, extra: LinkedHashMap<String, Any?>) {
        if (!running) {
            val updateSnapshot = NativeMonitor.drain(sessionId, true)
            if (updateSnapshot != null) flushEvents(sessionId, updateSnapshot)
        }
        // The extra fields are added after the base context, so they take precedence on key
        // clashes.
        val context = ReportDispatcher.baseContext() + extra
        var startEvents: List<MonitoringRecord> = emptyList()
        synchronized(lock) {
            val session = activeSession
            if (session == null || session.sessionId != sessionId || session.bootId != bootId) return
            startEvents = session.onStart(running, SystemClock.elapsedRealtime(), context)
            // Resets the one-minute flow-window throttle from this point.
            lastSnapshotTime = SystemClock.elapsedRealtime()
            if (running && flushTask == null) {
                flushTask = executor.scheduleWithFixedDelay(TaskRunnable(sessionId, 16), 1L, 1L, TimeUnit.SECONDS)
            } else if (!running) {
                flushTask?.cancel(false)
                flushTask = null
                activeSession = null
            }
        }
        if (!running) ProbeReporter.endSession(sessionId)
        dispatchEvents(startEvents)
    }

    /**
     * Stores `backgrounded` into the session's `resumed` field as given, and schedules the
     * per-second task (15) if none is running.
     */
    fun setBackgrounded(sessionId: String, backgrounded: Boolean) = synchronized(lock) {
        if (activeSession?.sessionId != sessionId) return@synchronized
        activeSession?.resumed = backgrounded
        if (flushTask == null) {
            flushTask = executor.scheduleWithFixedDelay(TaskRunnable(sessionId, 15), 1L, 1L, TimeUnit.SECONDS)
        }
    }

    // The names the SDK core (HuHuSolteZo) calls the session steps by.
    fun reportStart(gameUid: Int, bootId: Long, sessionId: String, packageName: String, nodeId: String) =
        startSession(gameUid, bootId, sessionId, packageName, nodeId)

    fun reportStopped(sessionId: String?, reason: String, bootId: Long?) = endSession(sessionId, reason, bootId)

    fun reportResult(sessionId: String, bootId: Long, running: Boolean, extra: Map<String, Any?>) =
        updateSession(sessionId, bootId, running, LinkedHashMap(extra))

    fun reportTerminated(bootId: Long, sessionId: String, reason: String, flushImmediately: Boolean) =
        markSessionError(bootId, sessionId, reason, flushImmediately)

    fun restoreSession(sessionId: String, bootId: Long, startElapsed: Long, totalElapsed: Long, inGame: Boolean) =
        resumeSession(sessionId, bootId, startElapsed, totalElapsed, inGame)

    /**
     * Only the first reason is kept, and only on an unfinished session whose id and bootId both
     * match. eventCount goes up only when a reason was set and flushImmediately is true. The
     * return value says whether this call set the reason.
     */
    fun markSessionError(bootId: Long, sessionId: String, reason: String, flushImmediately: Boolean): Boolean {
        var marked = false
        synchronized(lock) {
            val session = activeSession?.takeIf { it.sessionId == sessionId }
            if (session != null && session.bootId == bootId && !session.finished && session.overrideReason == null) {
                session.overrideReason = reason
                marked = true
            }
            if (marked && flushImmediately) eventCount++
        }
        return marked
    }

    /**
     * Rebuilds session state from saved timings rather than starting fresh, and always replaces
     * any active session.
     */
    fun resumeSession(sessionId: String, bootId: Long, startElapsed: Long, totalElapsed: Long, inGame: Boolean) {
        val nowElapsed = SystemClock.elapsedRealtime()
        val base = ReportDispatcher.baseContext()
        synchronized(lock) {
            // Wall-clock start is derived from the elapsed gap. For example, nowElapsed 500_000
            // and startElapsed 200_000 gives currentTimeMillis() minus 300_000.
            val session = AccelerationSession(sessionId, base, startElapsed, System.currentTimeMillis() - (nowElapsed - startElapsed), bootId)
            session.resume(totalElapsed, nowElapsed, inGame)
            activeSession = session
            lastSnapshotTime = nowElapsed
            eventCount = 0
            flushTask?.cancel(false)
            // Any existing task is cancelled and a new one (17) is always scheduled.
            flushTask = executor.scheduleWithFixedDelay(TaskRunnable(sessionId, 17), 1L, 1L, TimeUnit.SECONDS)
        }
        ProbeReporter.startSession(sessionId)
    }

    /**
     * Reports each native record that has a metric and collects the indexes that reported
     * successfully. Those indexes are merged back only if this session is still the active one.
     * Example: records [ok, no metric, failed] give resolved indexes {0}.
     */
    private fun flushEvents(sessionId: String, batchEvent: NativeMonitoringSnapshot) {
        val resolvedIndexes = mutableSetOf<Int>()
        batchEvent.records.forEachIndexed { index, record ->

            if (record.metric == null) return@forEachIndexed
            // For these two flow metrics the fourth reportEvent argument is false; for all other
            // metrics it is true.
            val flowMetric = record.metric == "network_connection_report" || record.metric == "game_network_quality_report"
            @Suppress("UNCHECKED_CAST")
            val success = ReportDispatcher.reportEvent(
                record.event,
                (record.params + ("__booster_frozen_context" to true)) as Map<String, Any>,
                ReportAdapter(record.metric, 1) as (String, Map<String, Any>, Long) -> Boolean,
                !flowMetric,
                sampleOverride = null,
            )
            if (success) resolvedIndexes.add(index)
        }
        synchronized(lock) {
            val active = activeSession
            val session = if (active == null) null else if (active.sessionId == sessionId) active else null
            if (session != null) session.merge(batchEvent, resolvedIndexes)
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun dispatchEvents(records: List<MonitoringRecord>) {
        records.forEach {
            val params = it.params as Map<String, Any>
            when {
                it.metric == "acceleration_session_report" -> ReportDispatcher.reportEvent(it.event, params, BoosterComposableLambda(8) as (String, Map<String, Any>, Long) -> Boolean)
                it.quality -> ReportDispatcher.reportEvent(it.event, params, BoosterComposableLambda(7) as (String, Map<String, Any>, Long) -> Boolean, false, sampleOverride = null)
                else -> ReportDispatcher.reportDefaultMonitor2(it.event, params)
            }
        }
    }
}
