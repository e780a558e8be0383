/*
 * Starts a MembershipResult job and suspends for the source's result. It then starts a
 * MembershipInfo job with that result, with both jobs sharing holder.
 */
package app.continuation

import androidx.compose.runtime.b1
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.geometry.Offset
import app.splash2.i1_2
import kotlinx.coroutines.launch

class StateChangeCollector(
    private val scope: CoroutineScope,
    private val holder: b1,
) {
    suspend operator fun invoke(source: i1_2, duration: Offset) {
        // packedValue holds both Offset floats packed into one Long, and MembershipResult gets
        // that raw Long.
        val durationMillis = duration.packedValue
        scope.launch(block = MembershipResult(holder, durationMillis, null))
        // Suspends until the source reports its result
        val result = source.e()
        scope.launch(block = MembershipInfo(holder, result, null, 0))
    }
}
