// SuspendLambda and throwOnFailure are internal to the Kotlin runtime.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.work2

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

// Variant 0 has no work to run; variant 1 runs the worker's doWork().
internal class WorkerSuspendLambda(
    private val worker: CoroutineWorker,
    completion: Continuation<Any?>?,
    private val variant: Int,
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    // 0 before the first resume, 1 after it
    private var state = 0

    /**
     * Makes a fresh copy with state 0 and the new completion, keeping worker and variant; the
     * scope value is not used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = when (variant) {
        0 -> WorkerSuspendLambda(worker, completion as Continuation<Any?>, 0)
        else -> WorkerSuspendLambda(worker, completion as Continuation<Any?>, 1)
    }

    /**
     * State 0 starts the body and moves to 1; at state 1 a resume hands back the delivered value,
     * rethrowing a failure first.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? = when (variant) {
        0 -> {
            when (state) {
                0 -> {
                    result.throwOnFailure()
                    state = 1
                    // Variant 0 sets state 1 and then throws, so its first resume always ends in
                    // IllegalStateException.
                    throw IllegalStateException("Not implemented")
                }
                1 -> {
                    result.throwOnFailure()
                    result.getOrNull()
                }
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
        }
        else -> when (state) {
            0 -> {
                result.throwOnFailure()
                state = 1
                // Returns doWork's result directly or COROUTINE_SUSPENDED; in the latter case
                // doWork later resumes this lambda, and state 1 passes its result on to
                // completion.
                worker::doWork.startCoroutineUninterceptedOrReturn(this)
            }
            1 -> {
                result.throwOnFailure()
                result.getOrNull()
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Runs a fresh copy started with Unit; variant 1 returns what that produced, possibly
     * COROUTINE_SUSPENDED, while variant 0 reports Unit.
     */
    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = when (variant) {
        0 -> {
            (create(p1, p2) as WorkerSuspendLambda).invokeSuspend(Result.success(Unit))
            Unit
        }
        else -> (create(p1, p2) as WorkerSuspendLambda).invokeSuspend(Result.success(Unit))
    }
}
