package sdk

import android.content.Context
import app.asdk.net.AsdkServer
import com.renrinex.android.asdk.base.ASDKNetworkException
import com.renrinex.android.asdk.core.net.entity.LoginReq
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The payment SDK's login call (kind 0, "login": a LoginReq answered by a LoginRsp), posted to a
 * handler by the login tasks (GoogleOriginLoginTask, VisitorLoginTask), as task.dispatch.DispatchTask
 * posts the SDK's other calls: the call runs on the SDK's IO dispatcher, and the continuation is
 * resumed with the answer, or with an ASDKNetworkException when the call fails. A cancelled caller
 * is not resumed.
 */
class LoginRequestTask(
    private val request: LoginReq,
    @Suppress("unused") private val context: Context?,
    private val continuation: CancellableContinuation<LoginRsp>,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (!continuation.isActive) return
        val name = when (kind) {
            0 -> "login"
            else -> throw IllegalArgumentException("LoginRequestTask kind $kind")
        }
        CoroutineScope(Dispatchers.IO).launch {
            val response = try {
                AsdkServer.call(name, request) as LoginRsp
            } catch (e: Exception) {
                continuation.resumeWithException(ASDKNetworkException.httpError(0, name, e.message ?: ""))
                return@launch
            }
            continuation.resume(response)
        }
    }
}
