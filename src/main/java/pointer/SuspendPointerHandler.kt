package pointer

import androidx.compose.runtime.State
import androidx.compose.runtime.b1
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The pointer input of a composable that hands each gesture to its current callback (callback is the
 * remembered, always-current callback of hf0.m): the gesture runs as a job of the composition's scope,
 * the job is kept in job while it runs (StateEffect kind 3 cancels it when the composable leaves), and
 * a new gesture cancels the one still running.
 */
class SuspendPointerHandler(
    private val scope: CoroutineScope,
    private val job: b1,
    private val callback: State<*>,
) : PointerInputEventHandler {
    override suspend fun invoke(scope: Any?) {
        (job.value as Job?)?.cancel()
        val input = scope
        job.value = this.scope.launch {
            @Suppress("UNCHECKED_CAST")
            (callback.value as (Any?) -> Unit).invoke(input)
        }
    }
}
