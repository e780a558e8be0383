// Roles of ActionCallback that nothing builds or calls, set aside unchanged (out of the build).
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
class ActionCallbackRoles(val argument: String, val type: Int) {

    fun invoke(value: Any?): Any? {
        when (type) {
            5 -> {
                val reward = value as PendingReward
                // Returns a Boolean, unlike the other branches. It matches only rewards owned by
                // argument that are not already in flight.
                return reward.ownerId == argument && reward.rewardId !in BoostRewardRetryManager.inFlightIds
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
