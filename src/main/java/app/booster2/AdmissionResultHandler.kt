/*
 * Turns the result of an admission check for a connect request into either a go-ahead or a
 * refusal. invoke first drops results for stale or inactive requests, then clears
 * manager.requesting and branches on the outcome type. A MembershipExpired outcome may close a
 * target manager that is still connecting. An Allowed outcome that still passes the gate stores a
 * pending check and calls onAllowed, and any other outcome is reported, may fail the status, and
 * is handed back to the gate. onFinish runs exactly once on every path, either before an early
 * return or from the finally block.
 */
package app.booster2

import app.ads.AdState
import app.booster.Admitted
import app.booster.Allowed
import app.booster.Denied
import app.booster.DurationMarker
import app.booster.GateResultEmpty
import app.booster.MembershipExpired
import app.cache.CacheEventLogger
import app.dispatch4.ActionDispatcher
import app.booster2.VIPBoostAdmissionGate
import com.obsator.booster.ConnectCloseReason
import com.obsator.booster.ConnectFailureReason
import com.obsator.booster.SolteZoStatus

class AdmissionResultHandler(
    val requestId: Long,
    val manager: SolteZoManager,
    val onFinish: Function0<Unit>,
    val isActive: Function0<Boolean>,
    val strictMode: Boolean,
    val logger: CacheEventLogger?,
    val target: SolteZoManager?,
    val state: VIPBoostAdmissionGate,
    val onAllowed: Function0<Unit>,
) : Function1<Any, Unit> {

    override fun invoke(result: Any) {
        val outcome = result as DurationMarker
        val denied = Denied
        val noDuration = GateResultEmpty
        val admitted = Admitted
        // A result for an older request (requestSeq has moved on), or one arriving after
        // requesting was cleared, is dropped, but an expired membership still gets its onFinished
        // callback so its cleanup is not lost.
        if (requestId != manager.requestSeq || !manager.requesting) {
            if (outcome is MembershipExpired) {
                outcome.onFinished.invoke()
            }
            onFinish.invoke()
            return
        }
        // If isActive reports false, the handler treats this as a network timeout on the manager
        // before finishing.
        if (!isActive.invoke()) {
            if (outcome is MembershipExpired) {
                outcome.onFinished.invoke()
            }
            manager.onNetworkTimeout()
            onFinish.invoke()
            return
        }
        // requesting is cleared before the strict check, so any later result for this same request
        // takes the stale branch above.
        manager.requesting = false
        // In strict mode the result applies only while the status is still Connecting; otherwise
        // it is discarded.
        if (strictMode && manager.statusHolder.status !is SolteZoStatus.Connecting) {
            if (outcome is MembershipExpired) {
                outcome.onFinished.invoke()
            }
            onFinish.invoke()
            return
        }
        try {
            if (outcome is MembershipExpired) {
                logger?.reportAdmission("membership_expired")
                var stopAccel2 = false
                val tgt = target
                if (tgt != null) {
                    val managerLog = SolteZoManager.log
                    // The target is closed only if it is the connecting manager, its status is
                    // Connecting, and this gate is the AdState.active instance;
                    // outcome.isStillValid then makes the final decision.
                    if (BoosterSessions.findConnectingManager() === tgt &&
                        tgt.statusHolder.status is SolteZoStatus.Connecting &&
                        AdState.active === this.state
                    ) {
                        stopAccel2 = outcome.isStillValid.invoke()
                    }
                }
                if (stopAccel2 && tgt != null) {
                    try {
                        tgt.closeAccelerate(ConnectCloseReason.ConnectOther)
                        this.state.j(outcome)
                    } catch (e: Exception) {
                        outcome.onFinished.invoke()
                        this.state.j(admitted)
                    }
                } else {
                    outcome.onFinished.invoke()
                    this.state.j(admitted)
                }
            } else {
                val allow: Boolean
                // An Allowed outcome counts only while this gate is still active and the outcome
                // is still valid; every other DurationMarker is refused.
                if (outcome is Allowed) {
                    allow = AdState.active === this.state && outcome.isStillValid.invoke()
                } else {
                    allow = false
                }
                if (!allow) {
                    // The report tag comes from the outcome: Denied gives "denied" and
                    // GateResultEmpty gives "no_duration"; any other refused outcome, including an
                    // Allowed that is no longer valid, gives "unavailable".
                    logger?.reportAdmission(
                        if (outcome == noDuration) "no_duration" else if (outcome == denied) "denied" else "unavailable"
                    )
                    manager.pendingCheck = null
                    val statusHolder = manager.statusHolder
                    // The failure is recorded only when the status is not Connecting. Denied and
                    // GateResultEmpty map to AdmissionDenied, and every other refused outcome maps
                    // to NetWorkFail.
                    if (statusHolder.status !is SolteZoStatus.Connecting) {
                        statusHolder.fail(
                            if (outcome == denied || outcome == noDuration) ConnectFailureReason.AdmissionDenied
                            else ConnectFailureReason.NetWorkFail
                        )
                    }
                    val gate = this.state
                    // A refused Allowed is passed to the gate as Admitted; any other outcome is
                    // passed on unchanged.
                    if (outcome is Allowed) {
                        gate.j(admitted)
                    } else {
                        gate.j(outcome)
                    }
                    return
                }
                // pendingCheck keeps the gate together with the Allowed outcome; the refused path
                // clears it to null instead.
                manager.pendingCheck = ActionDispatcher(28, this.state, outcome as Allowed)
                logger?.reportAdmission("allowed")
                // extraParams falls back to an empty map when there is no logger or its payload is
                // null.
                manager.extraParams = logger?.payload as Map<String, Any?>? ?: emptyMap()
                onAllowed.invoke()
            }
        } finally {
            onFinish.invoke()
        }
    }
}
