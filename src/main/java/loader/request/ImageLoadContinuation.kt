/*
 * Adapts loader calls into a suspending coroutine block chosen by selector. Selector 0 calls
 * execute and yields the drawable on success or null otherwise, 1 runs executeRequest with type 0,
 * and any other selector runs it with type 1.
 */
package loader.request

import coil.RealImageLoader
import kotlinx.coroutines.CoroutineScope
import requests.LoadRequest
import requests.LoadSuccess

public class ImageLoadContinuation(
    private val nanoseconds: RealImageLoader,
    private val startTimestamp: LoadRequest,
    private val seconds: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(p1: CoroutineScope): Any? = when (this.seconds) {
        0 -> (this.nanoseconds.execute(startTimestamp) as? LoadSuccess)?.drawable

        1 -> RealImageLoader.executeRequest(
            nanoseconds,
            startTimestamp,
            0,
        )

        2 -> RealImageLoader.executeRequest(
            nanoseconds,
            startTimestamp,
            1,
        )

        else -> RealImageLoader.executeRequest(
            nanoseconds,
            startTimestamp,
            1,
        )
    }
}
