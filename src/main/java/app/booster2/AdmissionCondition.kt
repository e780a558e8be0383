// Roles of AdmissionCondition that nothing builds or calls, set aside unchanged (out of the build).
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
import kotlin.jvm.internal.Ref

/**
 * kind selects the role, and the untyped fields are cast according to it: kind 0 evaluates a
 * boolean admission condition, and kind 1 runs a connect-or-close step guarded by the manager's
 * generation.
 */
class AdmissionConditionRoles : Function0<Any> {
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

    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val manager = owner as SolteZoManager
                val action = session as Function0<*>
                // Kind 0 is true only when requestId still equals manager.requestSeq, the manager
                // is still requesting, the action returns true, and gate is the very instance held
                // in AdState.active. Because && short-circuits, the action never runs for a stale
                // request.
                val gate = expected as pr_2?
                return requestId == manager.requestSeq &&
                    manager.requesting &&
                    action.invoke() as Boolean &&
                    AdState.active === gate
            }
            1 -> {
                val manager = owner as SolteZoManager
                val flag = session as Ref.BooleanRef
                val target = expected as SolteZoManager
                // Acts only for the current generation. flag.element chooses between connecting the node
                // and closing with ShowCloseOtherSelectCancel.
                if (requestId == manager.generation) {
                    if (flag.element) {
                        // connectNode receives two ManagerAction objects, one built on target with
                        // code 0 and one built on manager with code 1.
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
                // Unit is returned whether or not the generation matched, so a call from an older
                // generation does nothing.
                return Unit
            }
        }
    }
}
