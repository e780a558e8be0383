/*
 * Holds one current acceleration session and decides which caller may deliver its final result.
 * claimResult, updateProgress and startWatchdog all run under the shared lock, and each first
 * requires that the session is still active (sessionActive true, resultDelivered false) and, when
 * an id is given, that it matches. A successful claim is one-shot: it marks the session delivered,
 * cancels its watchdog and clears sessionActive, so later claims, progress updates and watchdog
 * registrations return null or do nothing.
 */
package booster.request

import booster.route.DispatchTask
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * 会话管理器 —— 持有当前加速会话，负责结果投递声明、进度更新与 watchdog 调度。
 */
class SessionManager2(val provider: (AccelerationSession, String) -> Unit) {
    private val watchdogExecutor: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor(
        com.applovin.impl.communicator.a_2(6)
    )
    /**
     * Activity timestamps come from the monotonic boot clock, so changes to the wall clock do not
     * shift them.
     */
    val elapsedClock: () -> Long = ElapsedRealtimeFunction.ELAPSED_REALTIME
    val lock = Any()

    /** 当前会话。null = 无会话。 */
    @Volatile
    var activeSession: AccelerationSession? = null

    /**
     * 会话活跃标志；结果投递声明成功后置为 false。
     */
    @Volatile
    var sessionActive: Boolean = false

    /**
     * 尝试声明会话结果投递权。
     * @param sessionId 期望的会话 ID；null = 仅绑定当前 active session。
     * @return 成功声明返回会话对象；已终结或 sessionId 不匹配返回 null。
     */
    fun claimResult(sessionId: String?): AccelerationSession? {
        synchronized(lock) {
            val session = currentSession(sessionId) ?: return null
            // A second claim gets null here, because the first one already set resultDelivered and
            // cleared sessionActive.
            if (!sessionActive || session.resultDelivered) return null
            session.resultDelivered = true
            // Passing false lets a watchdog check that is already running finish rather than
            // interrupting it.
            session.watchdog?.cancel(false)
            sessionActive = false
            return session
        }
    }

    /** 返回当前会话；sessionId 不为 null 且与当前会话不匹配时返回 null。 */
    fun currentSession(sessionId: String?): AccelerationSession? {
        val session = activeSession ?: return null
        if (sessionId != null && session.sessionId != sessionId) return null
        return session
    }

    /** 更新主进度（限制在 0..100，仅在增大时生效）；返回 null 表示未更新。 */
    fun updateProgress(progress: Int, sessionId: String?): Int? {
        synchronized(lock) {
            val session = findActiveSession(sessionId) ?: return null
            val next = progress.coerceIn(0, 100)
            // Progress only moves forward: with lastProgress 40, a report of 150 is clamped to 100
            // and stored, and a later 90 returns null; the initial -1 lets a first report of 0
            // through.
            if (next <= session.lastProgress) return null
            session.lastProgress = next
            // The activity time and phase label are refreshed only for accepted progress, never
            // for ignored reports.
            session.lastActivityElapsedMs = elapsedClock.invoke()
            session.watchdogPhase = "progress_$next"
            return next
        }
    }

    /** 返回仍处于活跃状态且尚未投递结果的会话。 */
    fun findActiveSession(sessionId: String?): AccelerationSession? {
        val current = activeSession ?: return null
        if (sessionId != null && current.sessionId != sessionId) return null
        // Unlike currentSession, this also rejects a session whose result has already been
        // claimed.
        if (!sessionActive || current.resultDelivered) return null
        return current
    }

    // Names HuHuSolteZo uses for the members above.
    var current: AccelerationSession?
        get() = activeSession
        set(value) { activeSession = value }

    var pending: Boolean
        get() = sessionActive
        set(value) { sessionActive = value }

    fun clock(): Long = elapsedClock.invoke()

    fun find(sessionId: String?): AccelerationSession? = currentSession(sessionId)

    fun findSession(sessionId: String?): AccelerationSession? = currentSession(sessionId)

    /** manager[id]: the current session when it has this id (RequestManager's stale-request check). */
    operator fun get(sessionId: String): AccelerationSession? = currentSession(sessionId)

    fun findActiveLocked(sessionId: String?): AccelerationSession? = findActiveSession(sessionId)

    fun claim(sessionId: String?): AccelerationSession? = claimResult(sessionId)

    fun scheduleTimeout(sessionId: String) = startWatchdog(sessionId)

    /** 注册 watchdog 定时检查（每 5 秒一次）；已注册时不重复注册。 */
    fun startWatchdog(sessionId: String) {
        synchronized(lock) {
            val session = findActiveSession(sessionId) ?: return
            // A second call for the same session keeps the task that is already scheduled.
            if (session.watchdog != null) return
            // The first check runs after 5000 ms, and each later one 5000 ms after the previous
            // one ends, so a slow check pushes the next one back.
            session.watchdog = watchdogExecutor.scheduleWithFixedDelay(
                DispatchTask(13, this, session),
                5000L,
                5000L,
                TimeUnit.MILLISECONDS
            )
        }
    }
}
