/*
 * Runs one of two actions, chosen by kind, and casts its untyped fields differently for each. Kind
 * 0 opens the VIP page unless the repository state resolves to WAIT, and in that case sets holder
 * to true. Any other kind builds a log line comparing two user instances and a token, and naming
 * the result's class.
 */
package app.vip

import androidx.activity.ComponentActivity
import app.account.UserInfo2
import kotlin.jvm.internal.Ref

class VipMemberFetchTask(
    val repository: Any?,
    val activity: Any?,
    val target: Any?,
    val holder: Any?,
    val kind: Int
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val state = (repository as VIPStateRepository).defaultState.value as VipMemberState
                val pendingJobs = VipEntryRouter.pendingJobs
                if (VipEntryRouter.resolveNextStep(state) != VipNextStep.WAIT) {
                    VipEntryRouter.routeToVipPage(activity as ComponentActivity, target as LaunchTarget, state)
                    (holder as Ref.BooleanRef).element = true
                }
                Unit
            }
            else -> {
                val user = repository as UserInfo2?
                val sameInstance = user === activity as UserInfo2?
                val tokenMatches = user?.authInfo?.token == target as String?
                "VIPMemberApi.fetch.complete user_instance_matches=$sameInstance token_matches=$tokenMatches result=${(holder as MembershipResult).javaClass.simpleName}"
            }
        }
    }
}
