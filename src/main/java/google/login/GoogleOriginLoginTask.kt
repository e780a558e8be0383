/*
 * Runs a native Google sign-in as a LoginTask: showLoading starts it, and startGoogleSignIn checks
 * Google Play services and the client_id extra before requesting a credential on an IO coroutine.
 * handleCredential accepts only the Google ID token credential type, reads the token and account
 * id from its Bundle, and sends a LoginReq to the backend. It does this by posting a
 * LoginRequestTask to the main handler and suspending until that task resumes the continuation.
 * The response, with a LoginUserInfo built from it, goes to onLoginResponse on the main thread.
 * Detected failures end in notifyLoginFailed.
 */
package google.login

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import android.os.Bundle
import androidx.appcompat.app.d0
import app.bridge.HandlerHolder
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.renrinex.android.asdk.base.LoginUserInfo
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import com.renrinex.android.asdk.core.net.entity.LoginReq
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import com.renrinex.android.asdk.core.net.entity.UserInfo
import app.login.LoginManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import sdk.LoginRequestTask
import api.callback.SdkInitializer
import java.util.UUID

class GoogleOriginLoginTask(loginId: String, method: LoginMethod, listener: LoginListenerProxy) :
    LoginTask(loginId, method, listener) {

    /**
     * Used only as the request code for the Play services error dialog.
     */
    private val requestCode = 9001
    override val logger = LoggerFactory.getLogger("loginLog|GoogleOriginTaskLog")

    /**
     * The base showLoading runs first, then sign-in starts. Anything startGoogleSignIn throws
     * synchronously, such as a ClassCastException when client_id is not a String, is caught here
     * and reported from a coroutine.
     */
    override fun showLoading(activity: LoginActivity) {
        super.showLoading(activity)
        logger.info("开始Google原生登录")
        
        try {
            startGoogleSignIn(activity)
        } catch (e: Exception) {
            logger.error("Google登录启动失败: ${e.message}", e)
            CoroutineScope(Dispatchers.IO).launch {
                notifyLoginFailed(e)
            }
        }
    }
    
    private fun startGoogleSignIn(activity: LoginActivity) {
        logger.debug("------start----handleSignIn--1--检查Google Play服务")
        
        // 首先检查Google Play服务是否可用
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        // Any code other than ConnectionResult.SUCCESS stops the login before any credential
        // request is built.
        val resultCode = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        
        logger.debug("------Google Play服务状态码: $resultCode")
        
        if (resultCode != ConnectionResult.SUCCESS) {
            logger.error("Google Play服务不可用，错误码: $resultCode")
            
            // 显示错误对话框
            val dialog = googleApiAvailability.getErrorDialog(activity, resultCode, requestCode)
            // getErrorDialog may return null, so the dialog is shown only when one exists; the
            // failure is reported either way.
            dialog?.show()
            
            CoroutineScope(Dispatchers.Main).launch {
                notifyLoginFailed(Exception("Google Play服务不可用，错误码: $resultCode"))
            }
            return
        }
        
        logger.debug("------创建Google登录请求")
        
        // 创建Google登录请求
        val serverClientId = loginMethod.extras["client_id"] as String?
        if (serverClientId.isNullOrEmpty()) {
            CoroutineScope(Dispatchers.Main).launch {
                notifyLoginFailed(Exception("Google登录失败: serverClientId is empty."))
            }
            return
        }
        logger.info("startGoogleSignIn, serverClientId: $serverClientId")
        // You must provide a valid server client ID.
        require(serverClientId.isNotEmpty()) { "serverClientId should not be empty" }
        // 使用传过来的serverClientId
        val signInOption = aj.a_2(serverClientId, UUID.randomUUID().toString())
        // The request carries exactly one option, built from the client id and a fresh random UUID
        // string for each attempt.
        val options = ArrayList<aj.a_2>()
        options.add(signInOption)
        val request = r6.i(options.toList())

        logger.debug("------获取CredentialManager")
        
        val credentialManager = hm.e(29)
        
        // The credential call runs on IO. handleCredential is also called there, so its Bundle
        // cast and parsing errors land in this catch too.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val response = credentialManager.getCredential(activity, request)
                handleCredential(response.credential)
            } catch (e: Exception) {
                logger.error("获取Google凭证异常: ${e.message}", e)
                notifyLoginFailed(e)
            }
        }
    }
    
    /**
     * Reports to the listener through fireException on Main, then calls cancelFetch and
     * cancelTimeOut on the caller's dispatcher. The listener therefore hears of the failure before
     * the fetch and the timeout are cancelled.
     */
    private suspend fun notifyLoginFailed(error: Throwable) {
        withContext(Dispatchers.Main) {
            fireException(this@GoogleOriginLoginTask, error)
        }
        cancelFetch()
        cancelTimeOut()
    }

    companion object {
        /**
         * notifyLoginFailed of [task] in the form a coroutine body that holds its own continuation calls it (the
         * Play-services check's failure report): COROUTINE_SUSPENDED while it runs on, else its result.
         */
        @JvmStatic
        fun reportError(task: GoogleOriginLoginTask, error: Throwable, continuation: kotlin.coroutines.Continuation<Unit>): Any? {
            // Wraps the call in a suspend lambda so it can be started directly on the caller's
            // continuation without a dispatcher hop.
            val report: suspend () -> Unit = { task.notifyLoginFailed(error) }
            return report.startCoroutineUninterceptedOrReturn(continuation)
        }
    }

    // Builds the user info handed back to the caller; missing fields become empty strings
    private fun buildLoginUserInfo(accountId: String, info: UserInfo?, token: String): LoginUserInfo {
        // The argument order is openId, token, accountId, name, logo, email, phone; a null info
        // leaves every field except token and accountId empty.
        return LoginUserInfo(
            info?.openId ?: "",
            token,
            accountId,
            info?.name ?: "",
            info?.logo ?: "",
            info?.email ?: "",
            info?.phone ?: ""
        )
    }
    
    private fun handleCredential(credential: d0) {
        when (credential) {
            is r6.h -> {
                // Only this exact type string is handled; any other type of this credential class
                // goes to the else branch and fails the login.
                if (credential.a == "com.google.android.libraries.identity.googleid.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL") {
                    // Use googleIdTokenCredential and extract the ID to validate and
                    // authenticate on your server.
                    val googleIdTokenCredential = aj.c_2.a(credential.b as Bundle)
                    val idToken = googleIdTokenCredential.d
                    val accountId = googleIdTokenCredential.c
                    logger.info("成功获取Google凭证: accountId=$accountId")

                    // A null or empty token ends the login with a failure, and no backend request
                    // is sent.
                    if (idToken.isNullOrEmpty()) {
                        logger.error("Google ID Token为空")
                        CoroutineScope(Dispatchers.IO).launch {
                            notifyLoginFailed(Exception("Google ID Token为空"))
                        }
                        return
                    }
                    
                    logger.info("Google登录成功，提交登录请求: accountId=$accountId")
                    
                    // 提交登录请求到后端
                    CoroutineScope(Dispatchers.IO).launch {
                        try {
                            val req = LoginReq(
                                openId = accountId,
                                token = idToken,
                                method = LoginMethod.TYPE_GOOGLE_ORIGIN,
                                project_name = ""
                            )
                            
                            // Guest uid and token are copied in only when the two method constants
                            // differ and restoreGuestAuth() returns true. Because of
                            // short-circuiting, restoreGuestAuth is not called when the constants
                            // are equal.
                            val finalReq = if (LoginMethod.TYPE_GOOGLE_ORIGIN != LoginMethod.TYPE_VISITOR &&
                                LoginManager.restoreGuestAuth()
                            ) {
                                req.copy(
                                    guestUid = LoginManager.guestUid,
                                    guestToken = LoginManager.guestToken
                                )
                            } else {
                                req
                            }
                            
                            val service = ASDKManager.getService() as SdkInitializer
                            val context = service.context
                            // Suspends this IO coroutine until the posted LoginRequestTask resumes
                            // the continuation. A failure resumed into it is thrown here and
                            // reaches the catch below.
                            val rsp = suspendCancellableCoroutine<LoginRsp> { continuation ->
                                HandlerHolder.getMainHandler().post(LoginRequestTask(finalReq, context, continuation, 0))
                            }
                            
                            // 在主线程处理响应
                            CoroutineScope(Dispatchers.Main).launch {
                                // The user info takes its token from the backend response, not the
                                // Google ID token, and its accountId from the Google credential.
                                onLoginResponse(rsp, buildLoginUserInfo(accountId, rsp.userInfo, rsp.token))
                            }
                            
                        } catch (e: Exception) {
                            logger.error("提交Google登录请求异常: ${e.message}", e)
                            // Covers both building the request and the backend call, but not
                            // exceptions thrown later inside the Main coroutine that calls
                            // onLoginResponse.
                            notifyLoginFailed(e)
                        }
                    }
                } else {
                    // Catch any unrecognized custom credential type here.
                    logger.warn("Credential is not of type Google ID!")
                    CoroutineScope(Dispatchers.IO).launch {
                        notifyLoginFailed(Exception("获取到的凭证类型不正确"))
                    }
                }
            }

            else -> {
                // Catch any unrecognized credential type here.
                logger.warn("Credential is not of type Google ID!")
                // Any credential that is not of the matched class is rejected with the same
                // message as a wrong type string.
                CoroutineScope(Dispatchers.IO).launch {
                    notifyLoginFailed(Exception("获取到的凭证类型不正确"))
                }
            }
        }
    }
}
