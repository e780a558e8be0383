package visitor

import api.callback.SdkInitializer
import app.bridge.HandlerHolder
import app.login.LoginManager
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import com.renrinex.android.asdk.core.net.entity.LoginReq
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import sdk.LoginRequestTask

/**
 * Guest login (LoginMethod.TYPE_VISITOR): a login request to the payment SDK's server with the
 * guest credentials kept on this device (LoginManager.restoreGuestAuth; none on a first guest
 * login), for this login id. When the server takes it, the guest's uid and token from its answer
 * are kept for the next guest login (LoginManager.saveGuestAuth), and the result is fetched like
 * every other login's (pollLoginResult: open info of the login id); a refused request fails the
 * login.
 */
class VisitorLoginTask(loginId: String, loginMethod: LoginMethod, proxy: LoginListenerProxy) :
    LoginTask(loginId, loginMethod, proxy) {
    override val logger = LoggerFactory.getLogger("loginLog|VisitorLoginTaskLog")

    override fun showLoading(activity: LoginActivity) {
        super.showLoading(activity)
        fetchJob = CoroutineScope(Dispatchers.IO).launch {
            try {
                val hasGuest = LoginManager.restoreGuestAuth()
                val req = LoginReq(
                    account_id = if (hasGuest) LoginManager.guestUid else "",
                    auth_token = if (hasGuest) LoginManager.guestToken else "",
                    account_type = LoginMethod.TYPE_VISITOR,
                    ext_data = loginId,
                    guest_uid = if (hasGuest) LoginManager.guestUid else "",
                    guest_token = if (hasGuest) LoginManager.guestToken else "",
                )
                val context = (ASDKManager.getService() as SdkInitializer).context
                val rsp = suspendCancellableCoroutine<LoginRsp> { continuation ->
                    HandlerHolder.mainHandler().post(LoginRequestTask(req, context, continuation, 0))
                }
                if (rsp.retcode != 0) {
                    logger.error("visitor login refused, code: ${rsp.retcode}, msg: ${rsp.errmsg}")
                    onLoginError(Exception("visitor login failed, code: ${rsp.retcode}, msg: ${rsp.errmsg}"))
                    return@launch
                }
                LoginManager.saveGuestAuth(rsp.user?.openId.orEmpty(), rsp.token)
                pollLoginResult()
            } catch (e: Exception) {
                logger.error("visitor login failed: ${e.message}", e)
                onLoginError(e)
            }
        }
    }
}
