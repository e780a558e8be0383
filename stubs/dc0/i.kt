// Stand-in: Kotlin's SuspendLambda (the stdlib's base of suspend lambdas, internal to it) under the minified
// name dc0.i that the code's merged suspend lambdas extend, in the form they override it: create(value,
// completion) builds a fresh lambda, invokeSuspend(result) runs the body from its resume point and takes the
// raw resume value (the value itself, or a failure that androidx.appcompat.app.a_2.q throws). Resuming runs
// invokeSuspend until the body suspends again or ends, then hands the outcome to the completion, as the
// stdlib's BaseContinuationImpl does.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package dc0

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

abstract class i(private val lambdaArity: Int, completion: Continuation<*>?) :
    Continuation<Any?>, kotlin.jvm.internal.FunctionBase<Any?> {

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val completion: Continuation<Any?>? = completion as Continuation<Any?>?

    override val arity: Int
        get() = lambdaArity

    override val context: CoroutineContext
        get() = completion!!.context

    open fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    abstract fun invokeSuspend(result: Any?): Any?

    final override fun resumeWith(result: Result<Any?>) {
        var current: i = this
        var param: Any? = result.value
        while (true) {
            val completion = current.completion!!
            val outcome: Result<Any?> = try {
                val value = current.invokeSuspend(param)
                if (value === COROUTINE_SUSPENDED) return
                Result.success(value)
            } catch (e: Throwable) {
                Result.failure(e)
            }
            if (completion is i) {
                current = completion
                param = outcome.value
            } else {
                completion.resumeWith(outcome)
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
