/*
 * Runs one main-tab step, chosen by kind, inside a coroutine scope. Kind 0 waits for
 * miniGameDeferred and then toolsDeferred. Kind 1 passes MainTabTask and MainTabFallback to
 * owner.runWithTimeout with 5000 ms. Every other kind passes LoadToolsCoroutine and InitTask(12)
 * with 2000 ms.
 */
package app.maintab

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.minigame.InitTask
import tasks.MainTabTask

class WaitForJobsCoroutine(
    val owner: MainTabViewModel,
    val kind: Int,
) : suspend (Any?) -> Any? {

    /** The form MainTabInvoker builds it in: (view model, completion (unused), kind). */
    constructor(owner: MainTabViewModel, completion: Continuation<*>?, kind: Int) : this(owner, kind)

    override suspend fun invoke(receiver: Any?): Any? {
        receiver as CoroutineScope
        return when (kind) {
            0 -> {
                // Both joins run in sequence, so the step finishes only once both jobs have
                // completed.
                owner.miniGameDeferred.join()
                owner.toolsDeferred.join()

                Unit
            }

            1 -> {
                val task = MainTabTask(owner, 5)
                val fallback = MainTabFallback(owner, 2)
                owner.runWithTimeout(5000L, task, fallback)
            }

            else -> {
                val loadTools = LoadToolsCoroutine()
                val fallback = InitTask(12)
                owner.runWithTimeout(2000L, loadTools, fallback)
            }
        }
    }
}
