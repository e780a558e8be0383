/*
 * Bundles two deferred actions into one zero-argument function, casting the constructor arguments
 * to what the chosen kind needs. Kind 0 returns whether an earlier signed-in state is still
 * current; any other kind applies dialog window properties and returns Unit.
 */
package app.vip

import app.ui.compose.EdgeToEdgeDialog
import app.ui.compose.EdgeToEdgeDialogProperties
import androidx.compose.ui.unit.LayoutDirection as Direction

/**
 * Deferred actions; [kind] selects which one runs.
 */
class DeferredAction(
    private val owner: Any,
    private val expected: Any,
    private val request: Any,
    private val generation: Long,
    private val expectedState: Any,
    private val kind: Int,
) : () -> Any {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any = when (kind) {
        0 -> {
            val repository = owner as VIPStateRepository
            val requestAccount = expected as Pair<String, Long>
            val session = request as ConnectedSession
            val observedRequestVersion = generation
            val observedState = expectedState as SignedIn
            // Reading under the lock keeps all repository fields consistent. The request clause
            // passes when lastRequestVersion is equal to the captured version, or exactly one
            // higher with nothing in flight: with captured 7, a current 8 and no in-flight request
            // passes, while a current 9 fails.
            synchronized(repository.stateLock) {
                (repository.lastRequestVersion == requestAccount.second ||
                    repository.lastRequestVersion == requestAccount.second + 1L && repository.inFlightRequest == null) &&
                    session.accountVersion == repository.accountVersion &&
                    observedRequestVersion == repository.version &&
                    (repository.isCurrentAccount(session.accountVersion, session.uid) && repository.stateFlow.value == observedState)
            }
        }
        else -> {
            val dialog = owner as EdgeToEdgeDialog
            dialog.applyWindowProperties(
                expected as () -> Unit,
                request as EdgeToEdgeDialogProperties,
                generation,
                expectedState as Direction,
            )
            Unit
        }
    }
}
