package app.booster2

import androidx.activity.ComponentActivity
import app.ads.AdState
import app.vip.InactiveResult
import app.vip.LoginSession
import app.vip.SignedIn
import app.vip.VipDailyPromptCoordinator
import app.vip.VipMemberState
import app.vip.VipStateRepository
import com.google.android.gms.internal.ads.pr_2
import com.obsator.booster.ConnectCloseReason
import kotlin.jvm.internal.y

/**
 * Three checks chosen by kind. The activity constructor always sets kind 2.
 */
class AdmissionCondition : Function0<Any> {
    val kind: Int
    val requestId: Long
    val owner: Any?
    val session: Any?
    val expected: Any?

    constructor(requestId: Long, manager: SolteZoManager, session: Any?, expected: Any?, kind: Int) {
        this.kind = kind
        this.requestId = requestId
        this.owner = manager
        this.session = session
        this.expected = expected
    }

    constructor(activity: ComponentActivity, repo: VipStateRepository, requestId: Long, expectedState: VipMemberState) {
        this.kind = 2
        this.owner = activity
        this.session = repo
        this.requestId = requestId
        this.expected = expectedState
    }

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val manager = owner as SolteZoManager
                val action = session as Function0<*>
                // True only while the request is current and still requesting, the action returns
                // true, and gate is still AdState.active. The action is not run for a stale
                // request.
                val gate = expected as pr_2?
                return requestId == manager.requestSeq &&
                    manager.requesting &&
                    action.invoke() as Boolean &&
                    AdState.active === gate
            }
            1 -> {
                val manager = owner as SolteZoManager
                val flag = session as y
                val target = expected as SolteZoManager
                // Acts only for the current generation. flag.b chooses between connecting the node
                // and closing with ShowCloseOtherSelectCancel.
                if (requestId == manager.generation) {
                    if (flag.b) {
                        SolteZoManager.connectNode(
                            manager,
                            ManagerAction(target, 0),
                            null,
                            target,
                            ManagerAction(manager, 1),
                            10
                        )
                    } else {
                        manager.closeAccelerate(ConnectCloseReason.ShowCloseOtherSelectCancel)
                    }
                }
                return Unit
            }
            else -> {
                val activity = owner as ComponentActivity
                val repo = session as VipStateRepository
                // True only if the activity is resumed, the repo version and state match the
                // snapshot, and the state is LoginSession or SignedIn, not refreshing, with an
                // InactiveResult entitlement.
                val expectedState = expected as VipMemberState?
                return VipDailyPromptCoordinator.isActivityResumed(activity) &&
                    repo.getVersion() == requestId &&
                    repo.state.value == expectedState &&
                    when (val state = repo.state.value) {
                        LoginSession -> true
                        is SignedIn -> !state.isRefreshing && state.entitlement is InactiveResult
                        else -> false
                    }
            }
        }
    }
}
