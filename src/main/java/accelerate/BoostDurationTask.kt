/*
 * Applies the result of a boost-duration lookup to the result screen's countdown. The run checks
 * the activity's shared countdown state so that only the matching pending request is applied. It
 * then either shows the remaining time in the countdown text or logs the failure and resets the
 * countdown, and both paths refresh the get-free button.
 */
package accelerate

import androidx.lifecycle.Lifecycle
import app.boost2.CountdownTextManager
import app.reward.RewardAdHelper
import app.vip.VIPStateRepository
import com.obsator.page.accelerate.AccelerateResultActivity

class BoostDurationTask(
    private val activity: AccelerateResultActivity,
    private val requestId: Long,
    private val booster: VIPStateRepository,
    private val fromDuration: Boolean,
    private val duration: Long,
    private val message: String?
) : Runnable {
    override fun run() {
        val state = activity.countdownState
        val statusKey = activity.buildStatusKey(booster)
        // Only the pending request with the same id and status key is handled, and only once.
        if (!state.reported) return
        val startElapsed = state.startElapsed
        if (requestId != startElapsed) return
        val payload = state.payload
        if (payload != statusKey) return
        // The pending flag is cleared before the lifecycle checks, so a response that arrives
        // while the screen is paused or closing is dropped, not retried.
        state.reported = false
        if (activity.isFinishing || activity.isDestroyed || activity.lifecycle.currentState < Lifecycle.State.RESUMED) return
        RewardAdHelper.refreshConfig()
        if (!RewardAdHelper.enabled || !AccelerateResultActivity.isAccelerating()) return
        if (fromDuration && duration >= 0L) {
            val sec = duration
            // Seconds above Int.MAX_VALUE are clamped before being stored as an Int, e.g.
            // 3000000000 becomes 2147483647.
            activity.lastRemainingSeconds = (if (sec > 2147483647L) 2147483647L else sec).toInt()
            val view = activity.countdownText
            CountdownTextManager.callbacks.put(view, ResultStateListener(activity, 0))
            CountdownTextManager.showHoursMinutes(activity.countdownText, activity.lastRemainingSeconds, 60)
            activity.updateGetFreeButton()
            return
        }
        AccelerateResultActivity.log3.logFormatted(5, "freeBoostCard getGameAccelerateDuration fail, msg={}", message)
        activity.resetCountdown()
        activity.updateGetFreeButton()
    }
}
