/*
 * Handles reward ad outcomes for the boost time activity: the failure path only logs session and
 * ad source details, while the grant path, if the activity is still alive, logs, schedules the
 * watch timeout, reloads ads and runs a startup task in the activity's scope.
 */
package app.boosttime

import androidx.lifecycle.lifecycleScope
import app.dispatch3.StartupTasks
import com.obsator.page.motivate.MyBoostTimeActivity
import com.brilano.sdk.core.api.ATAdInfo
import kotlinx.coroutines.launch

// 广告奖励回调：callbackId 为 0 时处理奖励校验失败，其余处理奖励发放确认。
class RewardCallback(
    private val activity: MyBoostTimeActivity,
    private val callbackId: Int
) : (Any?) -> Any {
    override fun invoke(param: Any?): Any {
        when(callbackId){
            0 ->{
                // 奖励校验失败回调：仅记录失败上下文。
                val adInfo = param as ATAdInfo?
                activity.logger.logFormattedArgs(
                    5,
                    "reward ad verify failed, rewardId={}, hasRewarded={}, network={}, adsourceId={}",
                    activity.sessionId,
                    activity.rewardPending,
                    adInfo?.getNetworkName(),
                    adInfo?.adsourceId
                )
            }
            else -> {
                // The grant path receives the reward id as a String.
                val rewardId = param as String
                // 守卫：Activity 已结束或已销毁时不再处理。
                if (activity.isFinishing || activity.isDestroyed) return Unit
                activity.logger.logFormatted(4, "reward grant confirmed, rewardId={}", rewardId)

                activity.scheduleWatchTimeout()

                activity.loadAdsTask(true);

                activity.lifecycleScope.launch { StartupTasks(8).run() }
            }
        }
        return Unit
    }
}
