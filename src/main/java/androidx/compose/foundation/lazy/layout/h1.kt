/*
 * Runs one of three suspending jobs, chosen by l, as a resumable state machine whose label m
 * starts at 0. Branch 0 calls f with index n on the q field of an i1_2. Branch 1 reports an
 * exception that carries error code n to a GoogleOriginLoginTask. The other branch waits on a
 * pager state, then calls v with offset 0 and the position k(n). On each path m is set to 1 before
 * the suspending call, so a resume skips that call and only passes the result to a_2.q; any other
 * label throws. create and invoke copy o, n and l into a fresh instance.
 */
package androidx.compose.foundation.lazy.layout

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import google.login.GoogleOriginLoginTask as PlayServicesChecker

// l selects which body runs; m is the resume label.
class h1(
    @JvmField val o: Any?,
    @JvmField val n: Int,
    completion: Continuation<Unit>?,
    @JvmField val l: Int
) : dc0.i(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume label: 0 means the suspending call has not been made yet, 1 means it has. Any other
     * value makes invokeSuspend throw.
     */
    @JvmField
    var m: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        when (this.l) {
            0 -> {
                when (this.m) {
                    0 -> {
                        androidx.appcompat.app.a_2.q(result)
                        val state = (this.o as i1_2).q
                        this.m = 1
                        // If f suspends, COROUTINE_SUSPENDED is returned; the later resume comes
                        // back with m at 1 and finishes with Unit.
                        if (state.f(n, this) === suspended) {
                            return suspended
                        }
                    }
                    1 -> androidx.appcompat.app.a_2.q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            1 -> {
                when (this.m) {
                    0 -> {
                        androidx.appcompat.app.a_2.q(result)
                        val checker = this.o as PlayServicesChecker
                        // The message embeds n, so an error code of 2 ends the text with ": 2".
                        val exception = Exception("Google Play服务不可用，错误码: ${this.n}")
                        this.m = 1
                        if (PlayServicesChecker.reportError(checker, exception, this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> androidx.appcompat.app.a_2.q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            else -> {
                // The cast runs before the label switch, so it is repeated on resume too.
                val pagerState = this.o as h2.c_2
                when (this.m) {
                    0 -> {
                        androidx.appcompat.app.a_2.q(result)
                        this.m = 1
                        if (pagerState.i(this) === suspended) {
                            return suspended
                        }
                    }

                    1 -> androidx.appcompat.app.a_2.q(result)
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val pageOffsetFraction = 0.0f
                // The fraction is the constant 0.0, which is neither below -0.5 nor above 0.5, so
                // the message call is skipped.
                if (-0.5 > pageOffsetFraction || pageOffsetFraction > 0.5) {
                    c2.a_2.a("pageOffsetFraction $pageOffsetFraction is not within the range -0.5 to 0.5")
                }
                // The final true argument is passed together with the position that k derives from
                // n.
                pagerState.v(pageOffsetFraction, pagerState.k(n), true)
                return Unit
            }
        }
    }

    /**
     * Builds a fresh instance with the same o, n and l, so the label m starts again at 0; the
     * value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Unit>?
        return when (this.l) {
            0 -> h1(this.o, this.n, continuation, 0)
            1 -> h1(this.o, this.n, continuation, 1)
            else -> h1(this.o, this.n, continuation, 2)
        }
    }

    override fun invoke(value: Any?, completion: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val continuation = completion as Continuation<Unit>
        return when (this.l) {
            0 -> (create(value, continuation) as h1).invokeSuspend(Unit)
            // Builds the instance directly rather than through create, with the same result: a
            // fresh copy for the same job, run at once with Unit.
            1 -> h1(this.o, this.n, continuation, 1).invokeSuspend(Unit)
            else -> (create(value, continuation) as h1).invokeSuspend(Unit)
        }
    }
}
