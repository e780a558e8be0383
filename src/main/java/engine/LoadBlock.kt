package engine

import coil.EventListener
import coil.RealImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import requests.ImageSize
import requests.LoadRequest

/**
 * Blocks the image loader runs in a scope. Kind 17: execute for a view target: the load runs on
 * the main thread (its delegate makes it the view's current request) and its result is awaited. Kind 4: the
 * load's pipeline: the loader's interceptors, then its LoadInterceptor, at [size].
 */
class LoadBlock(
    private val request: LoadRequest,
    private val imageLoader: RealImageLoader,
    private val size: ImageSize?,
    private val eventListener: EventListener?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {

    constructor(request: LoadRequest, imageLoader: RealImageLoader, kind: Int) :
        this(request, imageLoader, null, null, kind)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope): Any? = when (kind) {
        17 -> {
            val job = scope.async(Dispatchers.Main.immediate) {
                RealImageLoader.executeRequest(imageLoader, request, 1)
            }
            job.await()
        }
        else -> InterceptorChain(
            request,
            imageLoader.tasks as List<Interceptor>,
            0,
            request,
            size ?: ImageSize.ORIGINAL,
            eventListener ?: EventListener.NONE,
        ).proceed(request)
    }
}
