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
 * Callback for the login request (mode 0) and the query_order request (any other mode):
 * posts a `ResponseTask` to the main handler, or resumes the continuation with the error.
 */
class LoginCallback(
    private val logger: Logger2,
    private val cont: CancellableContinuation<Any?>,
    private val mode: Int,
) : ApiCallback {
    /**
     * The main handler runs the response task on the main thread. Mode 0 selects task kind 4 for
     * login, and any other mode selects 7.
     */
    override fun onResponse(call: Call, response: Response) {
        when (mode) {
            0 -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 4))
            else -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 7))
        }
    }

    override fun onFailure(e: IOException) {
        when (mode) {
            0 -> {
                logger.debug("method: login, onFailure: ${e.message}")
                // This skips resuming once the continuation is cancelled or already finished. A
                // second resume would throw.
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
            else -> {
                // Any mode other than 0 is treated as query_order, so callers must pass 0 for
                // login.
                logger.debug("method: query_order, onFailure: ${e.message}")
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }
}
