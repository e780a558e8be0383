package engine

import coil.EventListener
import requests.ImageSize
import requests.LoadRequest
import requests.LoadResult

/** The pipeline of one load: runs [interceptors] from [index] on; the last one loads the image. */
class InterceptorChain(
    @JvmField val initialRequest: LoadRequest,
    private val interceptors: List<Interceptor>,
    private val index: Int,
    override val request: LoadRequest,
    override val size: ImageSize,
    @JvmField val eventListener: EventListener,
) : Interceptor.Chain {

    override suspend fun proceed(request: LoadRequest): LoadResult {
        if (index > 0) {
            check(request.context === initialRequest.context) { "An interceptor must not change the request's context." }
            check(request.target === initialRequest.target) { "An interceptor must not change the request's target." }
        }
        val interceptor = interceptors[index]
        val next = InterceptorChain(initialRequest, interceptors, index + 1, request, size, eventListener)
        return interceptor.intercept(next)
    }
}
