package requests

import kotlinx.coroutines.Job

/**
 * The handle [coil.RealImageLoader.enqueue] gives back. Kind 0: a view target's current request,
 * [job] its running load (disposing cancels it). Kind 1: a load whose job the loader does not hand
 * out; it cannot be disposed from here.
 */
class RequestHandle @JvmOverloads constructor(
    private val kind: Int,
    @JvmField val job: Job? = null,
) {
    val isDisposed: Boolean get() = job?.isActive != true

    fun dispose() {
        if (kind == 0) {
            job?.cancel()
        }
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
