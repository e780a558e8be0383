package app.report4

import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp

import app.task.TaskRunnable
import app.boost2.BoostRewardRetryManager
import app.boost2.DurationCheckReporter

/**
 * One Runnable holding a type code and two untyped slots. Each type casts target and argument to
 * fixed classes, so a mismatched pair fails with ClassCastException when run, not when
 * constructed.
 */
class TaskDispatcher(
    val type: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (type) {
            12 -> {
                val taskDispatcher = target as String
                val gameAccelerateDurationRsp = argument as AddGameAccelerateDurationRsp
                val removeByIdOrTransId: Int
                // Removing the in-flight id and claiming the reward share one lock, so other code
                // holding that lock sees both changes or neither. Logging, reporting and posting
                // happen after it is released.
                synchronized(BoostRewardRetryManager.lock) {
                    BoostRewardRetryManager.inFlightIds.remove(taskDispatcher)
                    removeByIdOrTransId = BoostRewardRetryManager.claimReward(taskDispatcher)
                }
                BoostRewardRetryManager.logger.logWithArgs(
                    taskDispatcher,
                    "reward granted, pending removed: id={}, response.addSecond={}",
                    4,
                    gameAccelerateDurationRsp.addSecond
                )
                BoostRewardRetryManager.reportDurationEvent(
                    removeByIdOrTransId,
                    taskDispatcher,
                    "",
                    true
                )
                BoostRewardRetryManager.mainHandler.post(TaskRunnable(taskDispatcher, 0x000b))
                // The duration check runs only when the response added a positive number of
                // seconds, but the next expiry is rescheduled in every case.
                if (gameAccelerateDurationRsp.addSecond > 0) {
                    DurationCheckReporter.scheduleCheck("reward", taskDispatcher)
                }
                BoostRewardRetryManager.scheduleNextExpiry()
            }

        }
    }
}
