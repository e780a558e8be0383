package app.dispatch4

import app.booster.Allowed
import app.booster.DurationMarker
import app.launch.LaunchEntry
import app.launch.LaunchTracker
import app.ads.AdState
import com.google.android.gms.internal.ads.pr_2

/**
 * kind selects both the casts and the call: 28 is the boost admission's pending check
 * (AdmissionResultHandler), and any other value takes the launch-timeout branch. Kinds 0-27, built
 * nowhere, stand aside in ActionDispatcherRoles.
 */
class ActionDispatcher(private val kind: Int, private val receiver: Any, private val argument: Any) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            28 -> {
                val startState = receiver as pr_2
                val isOpened = argument as DurationMarker
                // Requires the registered current state to be this very instance, not just an
                // equal one. The condition is evaluated only when that holds.
                if (AdState.active === startState && (isOpened as Allowed).isStillValid.invoke()) {
                    true
                } else {
                    false
                }
            }
            else -> {
                // Remaining kinds finish the launch entry with the dispatch-timeout reason.
                val tracker = receiver as LaunchTracker
                val entry = argument as LaunchEntry
                tracker.finish(entry, "CLIENT_LAUNCH_DISPATCH_TIMEOUT")
                Unit
            }
        }
    }
}
