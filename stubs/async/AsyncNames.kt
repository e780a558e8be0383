// Stand-ins for kotlinx.coroutines roles under the names the code gives them (async.CoroutineHost:
// a coroutine scope; ResultDeferred: a Deferred whose value is read once complete; ScopeJob: a job
// to cancel). Each hands on to the served kotlinx.coroutines.
package async

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

typealias CoroutineHost = CoroutineScope

class ResultDeferred(val deferred: Deferred<Any?>) {
    @OptIn(ExperimentalCoroutinesApi::class)
    fun getCompleted(): Any? = deferred.getCompleted()
}

class ScopeJob(val job: Job) {
    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
