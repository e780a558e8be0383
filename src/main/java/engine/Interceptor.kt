package engine

import requests.ImageSize
import requests.LoadRequest
import requests.LoadResult

/** One step of the image loader's pipeline: it may answer a load itself or pass it on. */
interface Interceptor {
    suspend fun intercept(chain: Chain): LoadResult

    interface Chain {
        val request: LoadRequest
        val size: ImageSize

        /** Passes [request] to the next step. */
        suspend fun proceed(request: LoadRequest): LoadResult
    }
}
