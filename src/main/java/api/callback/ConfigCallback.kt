/*
 * Passes an HTTP call's outcome back to a suspended coroutine. A response is wrapped in a
 * ResponseTask and posted to the main handler, which then runs it. An I/O failure is logged and
 * resumes the continuation with the exception. The mode, fixed at construction, picks both the
 * ResponseTask code and the method name in the log.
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
 * Callback for the get_config request (mode 0) and the get_pay_list request (any other mode).
 */
class ConfigCallback(
    private val logger: Logger2,
    private val cont: CancellableContinuation<Any?>,
    private val mode: Int,
) : ApiCallback {
    override fun onResponse(call: Call, response: Response) {
        when (mode) {
            0 -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 8))
            else -> HandlerHolder.mainHandler().post(ResponseTask(cont, response, logger, 5))
        }
    }

    override fun onFailure(e: IOException) {
        when (mode) {
            0 -> {
                logger.debug("method: get_config, onFailure: ${e.message}")
                // Skips the resume once the continuation is no longer active, for example after
                // cancellation, so a late failure is only logged.
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
            else -> {
                logger.debug("method: get_pay_list, onFailure: ${e.message}")
                if (cont.isActive) {
                    cont.resumeWithException(e)
                }
            }
        }
    }
}
