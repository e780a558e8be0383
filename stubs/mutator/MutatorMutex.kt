// Stand-in for Compose foundation's MutatorMutex, MutatePriority and Mutator (Compose foundation is not
// served on Maven Central): the members PurchaseFlowCoroutine.mutateWith calls, doing the same work.
package mutator

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/** Priority of a mutation: a mutation may interrupt a running one of the same or a lower priority. */
enum class MutatePriority {
    Default,
    UserInput,
    PreventUserInput,
}

/** One running mutation: its priority and the job that runs it. */
class Mutator(val priority: MutatePriority, val job: Job) {
    fun canInterrupt(other: Mutator): Boolean = priority >= other.priority

    fun cancel() = job.cancel(CancellationException("Mutation interrupted"))
}

/** Runs one mutation at a time: a new mutation cancels the running one unless that one has a higher priority. */
class MutatorMutex {
    val currentMutator = AtomicReference<Mutator?>(null)
    val mutex = Mutex()

    /** Makes [mutator] the current one, cancelling the one it replaces; throws when the current one outranks it. */
    fun tryMutate(mutator: Mutator) {
        while (true) {
            val oldMutator = currentMutator.get()
            if (oldMutator == null || mutator.canInterrupt(oldMutator)) {
                if (currentMutator.compareAndSet(oldMutator, mutator)) {
                    oldMutator?.cancel()
                    return
                }
            } else {
                throw CancellationException("Current mutation had a higher priority")
            }
        }
    }
}
