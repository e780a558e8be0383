/*
 * Runs one of two boost jobs chosen by taskType. Type 2 queries the game duration through
 * GameDurationHelper and guards the failure report with a shared flag, so the callback and the
 * exception path report at most once. Any other type sends the add-accelerate-duration request for
 * rewardId, but only when accountId matches the current user. The request is wrapped in an
 * AnalyticsEvent, bundled with its listeners into ExpCallbacks and submitted to TaskExecutor as an
 * ExpTask. When the account does not match, a TaskRunnable for the reward is handed to
 * BoostRewardRetryManager's executor instead.
 */
package app.boost

import androidx.compose.runtime.v
import app.account.ActionCallback
import app.analytics.AnalyticsEvent
import app.analytics.ExpCallbacks
import app.auth2.LoggerHolder
import app.boost2.BoostRewardRetryManager
import app.boost2.DurationCheckCallback
import app.boost2.DurationCheckReporter
import app.boost2.ReportAdapter
import app.booster.GameDurationHelper
import app.core2.TaggedHolder
import app.monitor5.TaskExecutor
import app.task.ExpTask
import app.registry.TabRegistry
import app.task.TaskRunnable
import app.util4.ObjectWrapper
import app.vip.VipReportHelper
import ad.rendering.PermissionResponseListener
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationReq
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Dispatches on taskType: 2 runs the duration-check fallback, and any
 * other value sends the add-accelerate-duration request for rewardId.
 */
class BoostTask(
    val accountId: String,
    val rewardId: String,
    val taskType: Int
) : Runnable {

    override fun run() {
        when (taskType) {
            // accountId is passed as the check type and rewardId as the trigger id, so an
            // accountId of "vip" selects the VipReportHelper logging branch below.
            2 -> reportDurationCheckFallback(accountId, rewardId)
            else -> {
                val userInfo = TabRegistry.syncRepository?.currentState
                val userId = userInfo?.userId?.toString() ?: ""
                // The request is only sent for the logged-in user; on a mismatch the reward id
                // goes to the retry manager's executor and run returns without sending anything.
                if (accountId != userId) {
                    BoostRewardRetryManager.executor.execute(
                        TaskRunnable(
                            rewardId,
                            12
                        )
                    )
                    return
                }
                val domain = ExpCallbacks.sharedCallback
                val token = userInfo?.authInfo?.token ?: ""
                // The holder carries the current user id and auth token; a missing token becomes
                // an empty string, not null.
                val holder = TaggedHolder(26, domain, userId, token)
                val listener = LoggerHolder.logger
                val callback = ActionCallback(rewardId, 6)
                val adapter = ReportAdapter(rewardId, 0)
                // this@BoostTask is needed because inside apply the bare rewardId resolves to the
                // request's own property.
                val req = AddGameAccelerateDurationReq().apply { this.rewardId = this@BoostTask.rewardId }
                val reportListener = PermissionResponseListener(
                    androidx.compose.foundation.lazy.layout.c_2(
                        10,
                        adapter,
                        callback
                    )
                )
                val errorCallback = ObjectWrapper(
                    v(
                        adapter,
                        7
                    )
                )
                // The event names the operation, carries the request, gives
                // AddGameAccelerateDurationRsp as the response type and takes the next value from
                // the shared AnalyticsEvent.sequence counter.
                val event = AnalyticsEvent(
                    holder,
                    null,
                    null,
                    LinkedHashMap<String, String>(),
                    "obsator_add_game_accelerate_duration",
                    null,
                    null,
                    null,
                    req,
                    null,
                    AddGameAccelerateDurationRsp::class.java,
                    null,
                    null,
                    null,
                    null,
                    AnalyticsEvent.sequence.incrementAndGet(),
                    false
                )
                val expCallbacks = ExpCallbacks(
                    event,
                    null,
                    reportListener,
                    errorCallback,
                    null
                )
                // The event is passed both inside expCallbacks and directly to ExpTask.
                val task = ExpTask(expCallbacks, event)
                TaskExecutor.submit(task)
            }
        }
    }

    /**
     * 时长校验兜底：回调与异常路径只上报一次。
     */
    private fun reportDurationCheckFallback(checkType: String, triggerId: String) {
        // The flag is shared with DurationCheckCallback, and only the path that first switches it
        // from false to true sends a report.
        val reported = AtomicBoolean(false)
        try {
            GameDurationHelper.queryGameDuration(
                DurationCheckCallback(reported, checkType, triggerId)
            )
        } catch (throwable: Throwable) {
            // If queryGameDuration throws while the flag is still false, one failure report goes
            // out with both durations at 0 and the throwable's message, or an empty message if it
            // has none.
            if (reported.compareAndSet(false, true)) {
                DurationCheckReporter.report(
                    type = checkType,
                    success = false,
                    durationSec = 0L,
                    memberDurationSec = 0L,
                    errorMsg = throwable.message.orEmpty(),
                    triggerId = triggerId,
                    throwable = throwable
                )
            } else if (checkType == "vip") {
                VipReportHelper.logFormatted(
                    "BoostDurationCheckReporter",
                    "check.getGameAccelerateDuration failed after callback: checkType={}, triggerId={}, msg={}",
                    checkType,
                    triggerId,
                    throwable.message.orEmpty(),
                    throwable
                )
            } else {
                DurationCheckReporter.LOG.log(
                    5,
                    "duration check threw after callback delivery, type=$checkType triggerId=$triggerId",
                    throwable
                )
            }
        }
    }
}
