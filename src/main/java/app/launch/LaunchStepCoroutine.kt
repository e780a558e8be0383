/*
 * Runs one suspending step chosen by kind: 0 clears the view model's history, and any other value
 * refreshes all its data with a null argument.
 */
package app.launch

import kotlinx.coroutines.CoroutineScope

class LaunchStepCoroutine(
    private val kind: Int,
    private val launcher: MiniGameViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                MiniGameViewModel.clearHistory(launcher)
            }
            else -> {
                launcher.refreshAllData(null)
            }
        }
    }
}
