package app.booster2

import androidx.activity.ComponentActivity
import app.ads.AdState
import app.vip.InactiveResult
import app.vip.SignedIn
import app.vip.VIPStateRepository
import app.vip.VipDailyPromptCoordinator
import app.vip.VipMemberState
import app.vip.VipMemberState.LoginSession

/**
 * The low-quota prompt's check (kind 2, the only kind built: VipDailyPromptCoordinator). Kinds 0 and 1
 * and their constructor stand aside in AdmissionConditionRoles (AdmissionCondition.kt).
 */
class AdmissionCondition : Function0<Any> {
    val kind: Int
    val requestId: Long
    val owner: Any?
    val session: Any?
    val expected: Any?

    constructor(activity: ComponentActivity, repo: VIPStateRepository, requestId: Long, expectedState: VipMemberState) {
        this.kind = 2
        this.owner = activity
        this.session = repo
        this.requestId = requestId
        this.expected = expectedState
    }

    override fun invoke(): Any {
        val activity = owner as ComponentActivity
        val repo = session as VIPStateRepository
        // True only if the activity is resumed, the repo version and state match the
        // snapshot, and the state is LoginSession or SignedIn, not refreshing, with an
        // InactiveResult entitlement.
        val expectedState = expected as VipMemberState?
        return VipDailyPromptCoordinator.isActivityResumed(activity) &&
            repo.getVersion() == requestId &&
            repo.defaultState.value == expectedState &&
            when (val state = repo.defaultState.value) {
                LoginSession -> true
                is SignedIn -> !state.isRefreshing && state.entitlement is InactiveResult
                else -> false
            }
    }

    companion object {
        /** The boost admission gate SolteZoManager asks before it connects or switches: the one in force. */
        @JvmStatic
        val client: VIPBoostAdmissionGate?
            get() = AdState.active
    }
}
