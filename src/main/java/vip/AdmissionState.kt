package vip

import kotlinx.coroutines.flow.MutableStateFlow

/** The account's boost admission state. */
sealed interface AdmissionState

/** The state is still loading. */
object AdmissionLoading : AdmissionState

/** The account may boost: by [grant] (an EntitlementGrant, else NoGrant: the ad balance decides). */
data class Eligible(val grant: Any, val grantRevoked: Boolean = false) : AdmissionState

/** No entitlement stands behind an eligible state. */
object NoGrant

/** A VIP entitlement of the account (its product). */
data class EntitlementGrant(val productId: String)

/** What an admission is judged on. */
enum class AdmissionBasis { AD_BALANCE, ENTITLEMENT }

/** The account an admission is checked for. */
class AccountSnapshot(@JvmField val account: Any?)

/** Gives the current account. */
class AccountSource {
    @Volatile
    private var current = AccountSnapshot(null)

    fun current(): AccountSnapshot = current

    fun update(account: Any?) {
        current = AccountSnapshot(account)
    }
}

/**
 * The admission state a gate holds: the state, its version (bumped on each change), the account it
 * was loaded for ([trackedAccount]) and the account version; read together under [lock].
 */
class VipAdmissionState {
    @JvmField val lock = Any()
    @JvmField @Volatile var active: Boolean = true
    @JvmField val admissionState = MutableStateFlow<AdmissionState>(AdmissionLoading)
    /** Whether the state has loaded (the gate waits for true). */
    @JvmField val loadState = MutableStateFlow(false)
    @JvmField @Volatile var stateVersion: Long = 0
    @JvmField @Volatile var accountVersion: Long = 0
    @JvmField val accountSource = AccountSource()
    @JvmField @Volatile var trackedAccount: Any? = null

    /** Takes [state] for [account]: a new state version (and account version when the account changed). */
    fun update(state: AdmissionState, account: Any?) {
        synchronized(lock) {
            if (account !== trackedAccount) {
                trackedAccount = account
                accountVersion++
            }
            stateVersion++
            admissionState.value = state
        }
        loadState.value = true
    }

    companion object {
        /** Whether [value] at [version] is still the holder's current state. */
        @JvmStatic
        fun isCurrent(holder: VipAdmissionState, version: Long, value: Any?): Boolean =
            holder.stateVersion == version && holder.admissionState.value == value
    }
}

/** The VIP admission log: failures go to the Android log. */
object VipLog {
    @JvmStatic
    fun report(error: Throwable?, where: String, details: String) {
        android.util.Log.w("VIPAdmission", "$where: $details", error)
    }
}

/** Rechecks the account's membership on the server; the admission results it gives, newest first. */
fun interface MembershipRepository {
    suspend fun recheck(): List<Any?>
}

/**
 * The admission a state gives for [packageName] on its own: an entitlement grants, a revoked one
 * or no grant leaves it to the ad balance (null: the gate decides); null too once [stillAllowed]
 * no longer holds.
 */
suspend fun evaluateAdmission(state: AdmissionState, packageName: String, stillAllowed: () -> Any?): Any? {
    if (stillAllowed.invoke() != true) return null
    return if (state is Eligible && state.grant is EntitlementGrant && !state.grantRevoked) {
        admission.Granted(null)
    } else {
        null
    }
}

/** Whether a switch may still go on: its [condition], [stillVisible] and [toggle] all hold. */
class SwitchGuard(
    private val condition: switcher.SwitchCondition,
    private val stillVisible: () -> Any?,
    private val toggle: () -> Any?,
    private val kind: Int,
) : () -> Boolean {
    override fun invoke(): Boolean =
        condition.invoke() && stillVisible.invoke() == true && toggle.invoke() == true
}
