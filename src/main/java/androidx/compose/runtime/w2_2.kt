/*
 * Runs o once inside a coroutine. invoke builds a fresh instance through create, which stores the
 * scope in n, and starts it. On its first step invokeSuspend wraps p and the scope's context in a
 * p1_2 and calls o with it and this instance. If o suspends, COROUTINE_SUSPENDED is returned, and
 * the later resume only rethrows a failure before finishing with Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.runtime

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

internal class w2_2(
    @JvmField val o: Function2<Any?, Any?, Any?>,
    @JvmField val p: b1,
    completion: Continuation<Any?>?,
    @JvmField val l: Int
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    @JvmField
    var m: Int = 0

    @JvmField
    var n: Any? = null

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val state = p
        val lambda = w2_2(o, state, completion as Continuation<Any?>, l)
        lambda.n = value
        return lambda as Continuation<Unit>
    }

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        val continuation = completion as Continuation<*>
        return (create(coroutineScope, continuation) as w2_2).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val state = this.m
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val scope = this.n as CoroutineScope
            val producer = p1_2(p, scope.coroutineContext)
            // m is set before calling o, so a resume after suspension takes the state 1 path, and
            // any other state throws.
            this.m = 1
            if (this.o.invoke(producer, this) === suspended) {
                return suspended
            }
        }
        return Unit
    }
}
