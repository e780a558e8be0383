package booster.request

import app.booster.metrics.EventTracker
import com.seldenia.booster.dynamic.BundledSetupRecovery
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * 加速会话状态。
 *
 * 一次加速的状态容器，由 [SessionManager2] 管理。
 *
 * @param sessionId 会话 ID
 * @param gameId 游戏 ID
 * @param gamePkgName 游戏包名
 * @param regionId 区域 ID
 * @param startedAt 会话启动时间戳，同时作为 [lastActivityElapsedMs] 的初始值
 * @param resultDelivered 是否已投递最终结果
 * @param absoluteDeadlineElapsedMs elapsedRealtime 时钟下的总硬上限（null = 未设置）
 * @param lastProgress 最近一次主进度（-1 = 尚未上报）
 * @param statusCode 状态码（null = 未设置）
 * @param httpStatus 原始 HTTP 状态码（null = 无）
 * @param businessCode 业务码（null = 无）
 * @param backendSid 后端会话标识
 * @param phaseTracker 阶段耗时跟踪器
 * @param timeoutType 超时类型标识（默认 none）
 * @param localStopSent 本地 stop 是否已发送
 */
data class AccelerationSession(
    val sessionId: String,
    val gameId: Int,
    val gamePkgName: String,
    val regionId: String,
    val startedAt: Long,
    @Volatile var resultDelivered: Boolean = false,
    @Volatile var watchdog: ScheduledFuture<*>? = null,
    @Volatile var lastActivityElapsedMs: Long = startedAt,
    @Volatile var watchdogPhase: String = "session_start",
    @Volatile var absoluteDeadlineElapsedMs: Long? = null,
    @Volatile var lastProgress: Int = -1,
    @Volatile var statusCode: Int? = null,
    @Volatile var httpStatus: Int? = null,
    @Volatile var businessCode: Int? = null,
    @Volatile var backendSid: String? = null,
    val localStopSent: AtomicBoolean = AtomicBoolean(false),
    @Volatile var timeoutType: String = "none",
    val phaseTracker: EventTracker = EventTracker(),
) {
    /** 全局递增的会话流水号，用于区分第几次加速会话。 */
    val serialNumber: Long = SESSION_COUNTER.incrementAndGet()

    /** Setup 恢复状态 */
    val setupRecovery: BundledSetupRecovery = BundledSetupRecovery()

    // Names HuHuSolteZo uses for the fields above.
    val packageName: String get() = gamePkgName
    val startElapsed: Long get() = startedAt
    val generation: Long get() = serialNumber
    val tracker: EventTracker get() = phaseTracker
    val backendStopRequested: AtomicBoolean get() = localStopSent
    val bundledRecovery: BundledSetupRecovery get() = setupRecovery
    var completed: Boolean
        get() = resultDelivered
        set(value) { resultDelivered = value }
    var lastActivityElapsed: Long
        get() = lastActivityElapsedMs
        set(value) { lastActivityElapsedMs = value }
    var lastPhase: String
        get() = watchdogPhase
        set(value) { watchdogPhase = value }
    var phase: String
        get() = watchdogPhase
        set(value) { watchdogPhase = value }
    var lastActiveAt: Long
        get() = lastActivityElapsedMs
        set(value) { lastActivityElapsedMs = value }
    var deadline: Long?
        get() = absoluteDeadlineElapsedMs
        set(value) { absoluteDeadlineElapsedMs = value }
    var timeoutFuture: ScheduledFuture<*>?
        get() = watchdog
        set(value) { watchdog = value }
    var backendId: String?
        get() = backendSid
        set(value) { backendSid = value }

    /** A session rebuilt from saved state (HuHuSolteZo's restore), under the names it passes. */
    constructor(
        sessionId: String,
        gameId: Int,
        gamePkgName: String,
        regionId: String,
        startedAt: Long,
        completed: Boolean,
        deadline: Long?,
    ) : this(
        sessionId, gameId, gamePkgName, regionId, startedAt,
        resultDelivered = completed, absoluteDeadlineElapsedMs = deadline,
    )

    /**
     * Body properties are excluded from equals, hashCode and copy parameters, so a copy() takes a
     * fresh serial number and a new setupRecovery.
     */
    companion object {
        // Shared by every session in the process and starts at 0, so the first session gets serial
        // 1.
        private val SESSION_COUNTER = AtomicLong(0)
    }
}
