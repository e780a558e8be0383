package app.account

import app.boost2.BoostRewardRetryManager
import app.boost2.PendingReward
import app.parcel.HashHelper
import app.report4.TaskDispatcher
import app.vip.PendingPaymentTracker
import com.adjust.sdk.AdjustEvent
import com.seldenia.booster.api.IAccStatusListener
import com.obsator.booster.pb.obsator_game_booster.obsator_game_booster.nano.AddGameAccelerateDurationRsp
import v4.Role
import v4.SemanticsProperties
import v4.SemanticsPropertyReceiver
import v4.SemanticsUtils
import java.io.File

/**
 * type selects the action and value is cast to match it. A value of the wrong class throws
 * ClassCastException.
 */
class ActionCallback(val argument: String, val type: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (type) {
            0 -> {
                val event = value as AdjustEvent
                // A blank argument leaves the event without a deduplication id.
                val dedupId = if (argument.isBlank()) null else argument
                if (dedupId != null) {
                    event.setDeduplicationId("vip_checkout:$dedupId")
                }
                return Unit
            }
            1 -> {
                val listener = value as IAccStatusListener
                listener.onAccStarted(argument)
                return Unit
            }
            2 -> {
                val listener = value as IAccStatusListener
                listener.onAccStopped(argument)
                return Unit
            }
            3 -> {
                val listener = value as IAccStatusListener
                listener.onAccSuccess(argument)
                return Unit
            }
            4 -> {
                val listener = value as IAccStatusListener
                listener.onNetworkUnavailable(argument)
                return Unit
            }
            5 -> {
                val reward = value as PendingReward
                // Returns a Boolean, unlike the other branches. It matches only rewards owned by
                // argument that are not already in flight.
                return reward.ownerId == argument && reward.rewardId !in BoostRewardRetryManager.inFlightIds
            }
            6 -> {
                val response = value as AddGameAccelerateDurationRsp
                // Queued on the executor, so this returns before the task runs.
                BoostRewardRetryManager.executor.execute(TaskDispatcher(12, argument, response))
                return Unit
            }
            7 -> {
                val receiver = value as SemanticsPropertyReceiver
                SemanticsUtils.setString(receiver, argument)
                SemanticsUtils.setInt(receiver, 5)
                return Unit
            }
            8 -> {
                val tracker = value as PendingPaymentTracker
                tracker.removePending(argument)
                return Unit
            }
            9 -> {
                val name = value as String
                val file = File(argument, HashHelper.join("lib", name, ".so"))
                // File.length() gives 0 when the file is missing.
                return "$name:exists=${file.exists()},bytes=${file.length()}"
            }
            10 -> {
                val receiver = value as SemanticsPropertyReceiver
                SemanticsUtils.setString(receiver, argument)
                SemanticsUtils.setInt(receiver, 5)
                return Unit
            }
            11 -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.Collapsed, argument)
                receiver.set(SemanticsProperties.TapAction, 0f)
                return Unit
            }
            else -> {
                val receiver = value as SemanticsPropertyReceiver
                receiver.set(SemanticsProperties.Role, Role())
                receiver.set(SemanticsProperties.Collapsed, argument)
                return Unit
            }
        }
    }
}
