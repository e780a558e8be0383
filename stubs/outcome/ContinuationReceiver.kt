// Stand-in for androidx core's continuation OutcomeReceiver (the ads library's copy, not served) under the name the
// topics client hands the platform: a result resumes the continuation, an error resumes it with the error.
package outcome

import android.os.OutcomeReceiver
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class ContinuationReceiver<R, E : Throwable>(private val continuation: Continuation<R>) : OutcomeReceiver<R, E> {
    override fun onResult(result: R) = continuation.resume(result)

    override fun onError(error: E) = continuation.resumeWithException(error)
}
