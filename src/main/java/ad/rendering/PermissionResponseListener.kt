// Roles of PermissionResponseListener that nothing builds or calls, set aside unchanged (out of the build).
package ad.rendering

import app.analytics.ApiResponse
import callback.ResponseCallback
import io.bidmachine.internal.h
import io.bidmachine.protobuf.rendering.RenderingTaskPermission
import io.bidmachine.util.network.NetworkError
import io.bidmachine.util.network.NetworkRequest

/**
 * All three listener methods funnel into the one callback, so it must accept an ApiResponse, a
 * mapped permission list, or null.
 */
class PermissionResponseListenerRoles(
    val callback: (Any?) -> Any?
) : NetworkRequest.Listener, ResponseCallback {

    override fun onResponse(response: ApiResponse) {
        callback(response)
    }

    /**
     * A null result, response or task list gives null; otherwise the list goes through h.b.
     */
    override fun onSuccess(result: RenderingTaskPermission?) {
        val permissions = result?.response
            ?.eventTasksList
            ?.let(h::b)

        callback(permissions)
    }

    /**
     * The NetworkError is dropped, so the callback sees the same null as a success with no
     * response.
     */
    override fun onError(networkError: NetworkError) {
        callback(null)
    }
}
