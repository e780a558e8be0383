package task.dispatch

import android.content.Context
import app.asdk.net.AsdkServer
import com.renrinex.android.asdk.base.ASDKNetworkException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One payment-SDK server call, posted to a handler by its caller (SdkInitializer, ProductHolder,
 * LoginTask): kind picks the method; the call runs on the SDK's IO dispatcher, whichever handler it was
 * posted to, and the continuation is resumed with the response or with an ASDKNetworkException when
 * the call fails. A cancelled caller is not resumed.
 *  13: get_open_info (GetOpenInfoReq -> GetOpenInfoRsp), 14: get_product (GetProductReq ->
 *  GetProductRsp), 15: get_mini_game_product, 16: get_config (GetConfigReq), 18: init_asdk (SDKInitReq),
 *  19: get_pay_list (GetPayListReq -> GetPayListRsp), 20: query_order (QueryOrderReq -> QueryOrderRsp),
 *  21: verify (VerifyReq -> VerifyRsp): ASDKManager's.
 *  17: create_order (CreateOrderReq -> CreateOrderRsp): ASDKManager.doCreateOrder.
 */
class DispatchTask(
    private val kind: Int,
    private val request: Any?,
    @Suppress("unused") private val context: Context?,
    private val continuation: CancellableContinuation<*>,
    @Suppress("unused") private val flag: Boolean,
) : Runnable {

    private val method: String
        get() = when (kind) {
            13 -> "get_open_info"
            14 -> "get_product"
            15 -> "get_mini_game_product"
            16 -> "get_config"
            17 -> "create_order"
            18 -> "init_asdk"
            19 -> "get_pay_list"
            20 -> "query_order"
            21 -> "verify"
            else -> throw IllegalArgumentException("DispatchTask kind $kind")
        }

    override fun run() {
        @Suppress("UNCHECKED_CAST")
        val cont = continuation as CancellableContinuation<Any?>
        if (!cont.isActive) return
        val name = method
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                AsdkServer.call(name, request)
            } catch (e: Exception) {
                cont.resumeWithException(ASDKNetworkException.httpError(0, name, e.message ?: ""))
                return@launch
            }
            cont.resume(response)
        }
    }
}
