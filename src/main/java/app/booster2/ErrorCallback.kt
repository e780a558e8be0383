/*
 * Turns an error callback of (code, message) into a value for a suspended coroutine. invoke wraps
 * the pair in an ApiError or an ApiFailure and resumes the continuation given at construction with
 * that wrapper as a successful result. The constructor's kind picks the wrapper: 0 through 21 give
 * ApiError, and all other kinds give ApiFailure. The awaiting code therefore gets the failure as a
 * normal return value and must branch on its type rather than catch an exception.
 */
package app.booster2

import app.result.ApiError
import app.result.ApiFailure
import kotlinx.coroutines.CancellableContinuation

/**
 * kind is fixed at construction and only selects the result type; the continuation may have any
 * element type and is cast so it can be resumed with whichever wrapper invoke builds.
 */
class ErrorCallback(val kind: Int, cont: CancellableContinuation<*>) :
    (Int, String) -> Unit {
    /** The caller's continuation, resumed with the ApiError / ApiFailure its caller awaits. */
    @Suppress("UNCHECKED_CAST")
    val continuation = cont as CancellableContinuation<Any?>

    /**
     * Each branch does the same steps: it builds an Exception whose message holds both inputs,
     * wraps it with the raw code and message, and resumes the continuation only if it is still
     * active.
     */
    override fun invoke(code: Int, message: String): Unit {
        when (kind) {
            0 -> {
                // For example, code 404 and message "not found" give the exception message "code:
                // 404, msg: not found", while 404 and "not found" are also passed to ApiError as
                // separate values.
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                // The isActive check turns a second invoke, or one after the caller was cancelled
                // or already resumed, into a no-op, since resuming a CancellableContinuation twice
                // throws.
                if (c.isActive) {
                    // Result.success is used even for errors, so the suspended call returns the
                    // ApiError instead of throwing.
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            // Kinds 1 through 21 repeat kind 0 step for step, so within that range the value of
            // kind does not change the outcome.
            1 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            2 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            3 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            4 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            5 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            6 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            7 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            8 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            9 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            10 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            11 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            12 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            13 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            14 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            15 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            16 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            17 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            18 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            19 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            20 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            21 -> {
                val e = Exception("code: $code, msg: $message")
                val error = ApiError(e, code, message)
                val c = continuation
                if (c.isActive) {
                    c.resumeWith(Result.success(error))
                }
                return Unit
            }

            // Kind 22 reports an ApiFailure instead of an ApiError (the games list's failure).
            22 -> {
                val e = Exception("code: $code, msg: $message")
                // ApiFailure gets the same exception, code and message that ApiError would get, so
                // only the wrapper's type tells the awaiting code which branch reported the error.
                val error = ApiFailure(e, code, message)
                // This branch reads continuation directly instead of through a local, with the
                // same isActive guard against a cancelled or already resumed caller.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(error))
                }
                return Unit
            }

            else -> {
                // Every kind below 0 or above 22 comes here and resumes with an ApiFailure (the
                // search's failure).
                val e = Exception("code: $code, msg: $message")
                val error = ApiFailure(e, code, message)
                if (continuation.isActive) {
                    continuation.resumeWith(Result.success(error))
                }
                return Unit
            }
        }
    }
}
