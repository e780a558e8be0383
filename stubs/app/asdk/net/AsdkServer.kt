// Stand-in: the payment SDK's server (init, product, open-info and order calls). Its requests are
// sealed by the native asdkcore library and sent to the maker's service, neither of which is
// served here, so every call is refused: no login result, no product, nothing paid.
package app.asdk.net

import java.io.IOException

object AsdkServer {
    /** Answers the request of [method]; always refuses (no SDK server here). */
    @JvmStatic
    fun call(method: String, request: Any?): Any {
        throw IOException("payment SDK server not available: $method")
    }
}
