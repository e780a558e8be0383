// Stand-in: Compose foundation's awaitEachGesture under the name app.splash2.q1_2.e (Compose is not
// served): runs [block] (a gesture block) once per gesture until the pointer input is cancelled; the stand-in has no
// pointer events, so no gesture starts and it only waits for the cancellation.
package app.splash2

import kotlinx.coroutines.awaitCancellation

object q1_2 {
    @JvmStatic
    suspend fun e(scope: h4.v, block: Any?) {
        awaitCancellation()
    }
}
