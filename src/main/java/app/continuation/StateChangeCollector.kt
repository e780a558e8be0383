package app.continuation

import androidx.compose.runtime.b1
import kotlinx.coroutines.CoroutineScope
import hf0.f0
import u3.b_2
import app.splash2.i1_2

class StateChangeCollector(
    private val scope: CoroutineScope,
    private val holder: b1,
) {
    suspend operator fun invoke(source: i1_2, duration: b_2) {
        val durationMillis = duration.packedValue
        // Issued before waiting on source, so holder receives the duration before the result
        // exists.
        f0.C(scope, null, null, MembershipResult(holder, durationMillis, null), 3)
        // Suspends until the source reports its result
        val result = source.e()
        f0.C(scope, null, null, MembershipInfo(holder, result, null, 0), 3)
    }
}
