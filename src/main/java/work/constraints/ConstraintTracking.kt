/*
 * Supplies a log tag and a suspending extension that tracks constraints through a
 * ConstraintsTracker and returns the Int held by the first state collected.
 */
package work.constraints

import androidx.compose.foundation.text.selection.q_2
import androidx.slidingpanelayout.widget.b
import androidx.work.Logger
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.constraints.h_2
import androidx.work.impl.model.n_2
import kotlinx.coroutines.flow.first
import tracking.ConstraintsTracker

public abstract class ConstraintTracking {
    public companion object {
        @JvmField
        public val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

        @JvmStatic
        public suspend fun ConstraintsTracker.awaitConstraints(
            constraints: n_2,
        ): Int {
            val updates = this.track(constraints)
            val observed = b(updates, q_2(constraints, null, 3))
            // Waits for the first state in which the constraints are not met.
            return (h_2(observed, 2).first() as ConstraintsState.ConstraintsNotMet).a
        }
    }
}
