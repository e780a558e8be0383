package ad.rendering

import app.analytics.ApiResponse
import callback.ResponseCallback

/**
 * Hands a client-channel response to the wrapped callback. Its BidMachine request-listener role
 * (rendering task permissions), which nothing passes to BidMachine, is set aside unchanged in
 * PermissionResponseListenerRoles.
 */
class PermissionResponseListener(
    val callback: (Any?) -> Any?
) : ResponseCallback {

    override fun onResponse(response: ApiResponse) {
        callback(response)
    }
}
