package checks

import admission.Denied
import vip.VipAdmissionState

/** Whether the admission state taken at [stateVersion] ([value]) is still the holder's current one. */
class StateSnapshotCheck(
    private val holder: VipAdmissionState,
    private val stateVersion: Long,
    private val value: Any?,
) : () -> Boolean {
    override fun invoke(): Boolean = synchronized(holder.lock) {
        holder.active && VipAdmissionState.isCurrent(holder, stateVersion, value)
    }
}

/** The state check, and the account is still [account] at [accountVersion]. */
class AccountSnapshotCheck(
    private val holder: VipAdmissionState,
    private val account: Any?,
    private val accountVersion: Long,
    private val value: Any?,
    private val stateVersion: Long,
) : () -> Boolean {
    override fun invoke(): Boolean = synchronized(holder.lock) {
        holder.active && VipAdmissionState.isCurrent(holder, stateVersion, value) &&
            holder.accountSource.current().account === account && holder.accountVersion == accountVersion
    }
}

/** Hands a gate's late answer on (kind 23): [release] first, then [onResult] (no answer: Denied). */
class ResultRelay(
    private val kind: Int,
    private val onResult: switcher.AdmissionCallback,
    private val release: () -> Any?,
) : (Any) -> Unit {
    override fun invoke(result: Any) {
        release.invoke()
        onResult.invoke(result as? admission.AdmissionResult ?: Denied)
    }
}
