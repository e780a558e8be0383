package callback

import app.analytics.ApiResponse

/** Receives the response of one client-channel request (ExpTask hands it on through ExpCallbacks). */
interface ResponseCallback {
    fun onResponse(response: ApiResponse)
}
