/*
 * Completes a suspended verify or create_order call from its HTTP result. A response is handed to
 * the main handler as a ResponseTask, and a failure resumes the continuation with the IOException.
 * The mode chooses which request name is logged and which code the ResponseTask gets; mode 0
 * selects verify and any other value selects create_order.
 */
package api.callback

import app.bridge.HandlerHolder
import http.ApiCallback
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import logging.Logger2
import okhttp3.Call
import okhttp3.Response

/**
 * Callback for the verify request (mode 0) and the create_order request (any other mode).
 */
class OrderVerifyCallback(
    private val logger: Logger2,
    private val cont: CancellableContinuation<Any?>,
    private val mode: Int,
) : ApiCallback {
    override fun onResponse(call: Call, response: Response) {
        when (mode) {
            0 -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 1))
            else -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 6))
        }
    }

    override fun onFailure(e: IOException) {
        when (mode) {
            0 -> {
                logger.debug("method: verify, onFailure: ${e.message}")
                // Guarded so a failure arriving after cancellation does not resume the coroutine.
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
            else -> {
                logger.debug("method: create_order, onFailure: ${e.message}")
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }
}
