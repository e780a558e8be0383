package requests

import kotlinx.coroutines.Job

/**
 * The handle [coil.RealImageLoader.enqueue] gives back, [job] its running load (disposing cancels
 * it). Kind 0: a view target's current request. Kind 1: a load into any other target.
 */
class RequestHandle @JvmOverloads constructor(
    private val kind: Int,
    @JvmField val job: Job? = null,
) {
    val isDisposed: Boolean get() = job?.isActive != true

    fun dispose() {
        job?.cancel()
    }

    override fun toString(): String = "RequestHandle(kind=$kind, disposed=$isDisposed)"

    companion object {
        /** Stands for a request's null data (a request's data is never null itself). */
        @JvmField
        val NULL_DATA: Any = object {
            override fun toString(): String = "NullRequestData"
        }
    }
}
