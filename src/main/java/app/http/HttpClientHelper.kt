package app.http

import app.analytics.ApiResponse
import app.analytics.ExpCallbacks
import app.request.StateHolder
import app.task.ExpTask
import java.io.IOException

/** One HTTP call of a chain link: sends holder.request (as ExpTask sends a client-channel request). */
class HttpClientHelper(@JvmField val holder: StateHolder) {
    /** The dispatcher that runs the call off the caller's thread. */
    fun dispatcher(): CallDispatcher = CallDispatcher.shared

    /** Sends the request and returns its answer; a failed connection throws. */
    @Throws(IOException::class)
    fun execute(): ApiResponse {
        val request = holder.request ?: throw IllegalArgumentException("no request")
        return ExpTask(ExpCallbacks(request, null, null, null, null), request).execute()
    }
}
