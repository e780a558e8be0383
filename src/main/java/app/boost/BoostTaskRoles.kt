// Roles of BoostTask that nothing builds or calls, set aside unchanged (out of the build).
package app.boost

import com.mbridge.msdk.config.component.common.util.c_2
import com.mbridge.msdk.config.component.common.util.d_2

/**
 * BoostTask's task types 0 and 1: nothing builds a BoostTask with either (BoostRewardRetryManager
 * passes 3, DurationCheckReporter 2).
 */
class BoostTaskRoles(val accountId: String, val rewardId: String, val taskType: Int) : Runnable {

    override fun run() {
        when (taskType) {
            0 -> c_2.c(accountId, rewardId)
            1 -> d_2.c(accountId, rewardId)
        }
    }
}
