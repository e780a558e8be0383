/*
 * Tracks one mini game launch, covering stage attempts, their timeouts and the final result, all
 * reported as SolteZoReport sub-events through MiniGameReporter. startStage opens or reuses one
 * attempt per stage name under the tracker's lock, report adds the common launch fields, and
 * finish closes every attempt and sends MiniGameResult once. setPrepareResult and
 * setAuthCodeResult store extra fields that finish merges into that result, so they must run
 * before finish for those fields to appear. The finished flag is public and stops new stages once
 * finish has run.
 */
package app.report

import java.util.concurrent.atomic.AtomicBoolean

class MiniGameTracker(
    val vendor: String,
    val gameId: String,
    val gameName: String,
    val source: String,
) {
    /**
     * Milliseconds since boot; startTimeMs and every duration use it, so durations include time
     * the device slept.
     */
    internal val clock: () -> Long = ElapsedRealtimeClock.ELAPSED_REALTIME
    private val reporter: (Map<String, String?>) -> Unit = MiniGameReporter::report
    /**
     * When false, startStage schedules no stage timeouts.
     */
    private val enforceTimeouts: Boolean = true

    /** 本次拉起的唯一 ID */
    val launchId: String = java.util.UUID.randomUUID().toString()
    internal val startTimeMs: Long = clock()
    @JvmField
    val finished = AtomicBoolean(false)

    /** 各阶段当前的尝试，以及每个阶段已开始的次数。 */
    private val stages = LinkedHashMap<String, LaunchAttempt>()
    private val stageAttempts = LinkedHashMap<String, Int>()

    /**
     * 准备阶段的结果，[finish] 自动注入 MiniGameResult。
     * 通过 [setPrepareResult] 写入。
     */
    @Volatile
    private var prepareParams: Map<String, String?> = emptyMap()

    /**
     * AuthCode 阶段的失败结果，[finish] 自动注入 MiniGameResult。
     * 通过 [setAuthCodeResult] 写入。
     */
    @Volatile
    private var authCodeParams: Map<String, String?> = prepareParams

    /**
     * Runs under the lock. After finish it returns an already finished attempt 0 and reports
     * nothing; an unfinished attempt for the stage is returned as is; otherwise the count grows.
     * Example: a second AuthCode start after the first ended gets attempt 2, reports
     * MiniGameAuthCodeStart with stage_attempt 2 and schedules a 10_000 ms timeout.
     */
    fun startStage(stage: String): LaunchAttempt =
        synchronized(this) {
            if (finished.get()) {
                return@synchronized LaunchAttempt(this, stage, attempt = 0).also { stale ->
                    stale.finished.set(true)
                }
            }

            val current = stages[stage]
            if (current != null && !current.finished.get()) {
                return@synchronized current
            }

            val attemptId = (stageAttempts[stage] ?: 0) + 1
            stageAttempts[stage] = attemptId
            LaunchAttempt(this, stage, attemptId).also { attempt ->
                stages[stage] = attempt
                report("MiniGame${stage}Start", mapOf("stage_attempt" to attemptId.toString()))
                if (enforceTimeouts) attempt.scheduleTimeout(
                    when (stage) {
                        "Module" -> 20 * 60_000L
                        "AuthCode" -> 10_000L
                        "HostLogin" -> 10 * 60_000L
                        "Launch" -> 90_000L
                        else -> 60_000L
                    },
                )
            }
        }

    /**
     * Returns null for an unknown stage and for one whose latest attempt has finished.
     */
    @Synchronized
    fun getStage(stage: String): LaunchAttempt? =
        stages[stage]?.takeIf { !it.finished.get() }

    // ═══════════════════ report2 ═══════════════════

    /** 上报一条子事件。框架自动注入 mini_game_vendor / game_id / launch_id / total_duration_ms（绝对耗时） */
    internal fun report(eventName: String, extraParams: Map<String, String?>) {
        val boosterType = if (vendor == "wechat") "WeChatMiniGame" else "SUD"
        // Framework fields are added after extraParams, so they replace any same-named key the
        // caller passes.
        val fields = extraParams + mapOf(
            "event_code" to "SolteZoReport",
            "sub_event_name" to eventName,
            "booster_type" to boosterType,
            "mini_game_vendor" to vendor,
            "game_id" to gameId,
            "game_name" to gameName,
            "launch_id" to launchId,
            "launch_source" to source,
            "total_duration_ms" to (clock() - startTimeMs).toString(),
        )
        // A reporter exception is logged at level 5 and not rethrown.
        runCatching { reporter.invoke(fields) }.exceptionOrNull()
            ?.let { MiniGameReporter.logger.logWithArgs(eventName, "mini game report failed: {}", 5, it) }
    }

    /** 全流程结束，成功或失败都调用。幂等，重复调用无影响 */
    fun finish(
        success: Boolean,
        errorCode: String = "0",
        errorMsg: String? = null,
        extra: Map<String, String?> = emptyMap(),
    ) {
        // Only the first caller gets past this; later calls return without reporting.
        if (!finished.compareAndSet(false, true)) return
        // Attempts are copied under the lock and handled outside it; finished ones only have their
        // timeout cancelled, and open ones are failed with result_source pipeline_terminated.
        val pendingAttempts = synchronized(this) { stages.values.toList() }
        pendingAttempts.forEach { attempt ->
            if (attempt.finished.get()) {
                attempt.cancelTimeout()
            } else {
                attempt.failUnknown(
                    errorCode = errorCode,
                    errorMsg = errorMsg,
                    params = mapOf("result_source" to "pipeline_terminated"),
                )
            }
        }
        // Later maps win: prepare, auth code, error params, extra, then the fixed fields. Example:
        // success true with errorCode E1 still sends error_code 0, and a null errorMsg becomes an
        // empty string.
        report(
            "MiniGameResult",
            prepareParams + authCodeParams +
        MiniGameReporter.buildErrorParams(errorCode, errorMsg, "unspecified") +
            extra +
            mapOf(
                "success" to if (success) "1" else "0",
                "result" to if (success) "success" else "failure",
                "error_code" to if (success) "0" else errorCode,
                "error_msg" to (errorMsg ?: "").take(500),
                "duration_ms" to (clock() - startTimeMs).toString(),
            )
        )
    }

    /** 以失败结束整个流程。 */
    fun fail(errorCode: String, errorMsg: String?) {
        finish(
            false,
            errorCode,
            errorMsg,
        )
    }

    /**
     * Unlike getStage, this is also true for a stage whose attempt has finished.
     */
    @Synchronized
    fun hasStage(stage: String): Boolean =
        stages.containsKey(stage)

    /**
     * 配置准备阶段的结果。[finish] 自动把这些字段合入 MiniGameResult。
     */
    fun setPrepareResult(
        result: String?,
        errorCode: String,
        errorMsg: String?,
        failureAction: String?,
    ) {
        prepareParams = mapOf(
            "prepare_result" to result,
            "prepare_error_code" to errorCode,
            "prepare_error_msg" to (errorMsg ?: "").take(500),
            "prepare_failure_action" to failureAction,
        )
    }

    fun setAuthCodeResult(
        code: String,
        errorMsg: String?,
        success: Boolean,
    ) {
        // Success clears earlier failure fields, so only the last call counts.
        authCodeParams = if (success) {
            emptyMap()
        } else {
            mapOf(
                "auth_code_error_code" to code,
                "auth_code_error_msg" to (errorMsg ?: "").take(500),
            )
        }
    }

}
