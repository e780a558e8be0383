package app.dispatch4

import app.booster.Allowed
import app.booster.DurationMarker
import app.ads.AdState
import app.booster2.VIPBoostAdmissionGate

/**
 * kind selects both the casts and the call: 28 is the boost admission's pending check
 * (AdmissionResultHandler, SolteZoManager.pendingCheck). Kinds 0-27 and the launch-timeout branch,
 * built nowhere, stand aside in ActionDispatcherRoles; an unbuilt kind throws.
 */
class ActionDispatcher(private val kind: Int, private val receiver: Any, private val argument: Any) : () -> Boolean {

    override fun invoke(): Boolean {
        return when (kind) {
            28 -> {
                val startState = receiver as VIPBoostAdmissionGate
                val isOpened = argument as DurationMarker
                // Requires the registered current state to be this very instance, not just an
                // equal one. The condition is evaluated only when that holds.
                if (AdState.active === startState && (isOpened as Allowed).isStillValid.invoke()) {
                    true
                } else {
                    false
                }
            }
            else -> throw IllegalStateException("ActionDispatcher kind $kind")
        }
    }
}
