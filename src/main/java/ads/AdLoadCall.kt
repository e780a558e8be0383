package ads

import app.dispatch3.AdRequestBuilder

/**
 * One ad load handed to a loader: the built request, the listener told of the outcome (may be
 * null) and the kind of load (1: splash, as the splash background coroutine makes it).
 */
class AdLoadCall(
    val request: AdRequestBuilder,
    val listener: Any?,
    val kind: Int,
)
