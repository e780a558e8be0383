/*
 * Holds one login attempt and settles its outcome: pollLoginResult queries the result up to three
 * times about one second apart, and the first legal reply leads to onLoginSuccess while three
 * misses lead to onTimeOut. Each outcome handler first runs its UI action on the main thread, then
 * cancels the jobs in fetchJob and timeOutJob. The success and timeout handlers also send an
 * epoch_login_result report. Subclasses may override the logger and showLoading.
 */
package com.renrinex.android.asdk.core.login.task

import android.view.View
import com.renrinex.android.asdk.base.LoginListener
import com.renrinex.android.asdk.base.LoginTimeOutException
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.net.entity.GetOpenInfoReq
import com.renrinex.android.asdk.core.net.entity.GetOpenInfoRsp
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import com.renrinex.android.asdk.core.net.entity.OpenInfo
import com.renrinex.android.asdk.core.net.entity.UserInfo
import com.renrinex.android.asdk.core.net.entity.GetOpenInfoKt
import api.callback.SdkInitializer
import oz.AbstractUntypedDecoder
import app.login.LoginReport
import app.login.LoginManager
import task.dispatch.DispatchTask
import app.bridge.HandlerHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

abstract class LoginTask(
    val loginId: String,
    val loginMethod: LoginMethod,
    val listener: LoginListener
) {

    /**
     * Assigned from outside this class; here they are only cancelled, never cleared or restarted.
     */
    var timeOutJob: Job? = null
    var fetchJob: Job? = null

    open val logger = LoggerFactory.getLogger("loginLog|LoginManagerLogTask")

    /**
     * Ten equal one-second entries; pollLoginResult reads only indexes 0 to 2, so every wait is
     * 1000 ms.
     */
    companion object {
        // 延迟间隔时间
        val retryDelays = Array(10) { 1_000 }
    }

    // -------------------override-start------------------------
    override fun toString(): String {
        // The listener appears only by hash code, enough to tell listeners apart in logs.
        return "login task, loginId: $loginId, type: $loginMethod, listener: ${listener.hashCode()}"
    }
    // -------------------override-end------------------------

    fun cancelTimeOut() {
        // The null check only gates the log line; the field stays set after cancel, so repeat
        // calls log again.
        if (timeOutJob != null) {
            logger.info("close time out listener.")
            timeOutJob?.cancel()
        }
    }

    fun cancelFetch() {
        if (fetchJob != null) {
            logger.info("close fetch login result..")
            fetchJob?.cancel()
        }
    }

    /**
     * 轮询登录结果<br>
     *
     * 次数: 3次, 时间: retryDelays<br>
     */
    suspend fun pollLoginResult() {
        logger.info("begin fetch login result.")
        var success = false

        // Clamps the index to the last entry so larger counts stay in range, e.g. count 12 gives
        // retryDelays[min(12, 9)] = 1000.
        fun getConstDelayTime(count: Int) = retryDelays[kotlin.math.min(count, retryDelays.size - 1)]

        var index = 0
        try {
        while (index < 3) {
            val nextDelayTime = getConstDelayTime(index)
            logger.info("epoch: $index begin. nextDelayTime: $nextDelayTime")
            // Any throwable from the service lookup, the cast or the request counts as a failed
            // epoch: index advances and the poll waits instead of ending.
            val resp = try {
                val service = ASDKManager.getService() as SdkInitializer
                val req = GetOpenInfoReq(loginId)
                val context = service.context
                // the request is posted to the main thread and resumes this coroutine with its response
                suspendCancellableCoroutine<GetOpenInfoRsp> { continuation ->
                    HandlerHolder.mainHandler().post(DispatchTask(13, req, context, continuation, false))
                }
            } catch (e: Throwable) {
                logger.debug("epoch: $index fetch error, reason: ${e.message}")
                index++
                delay(nextDelayTime.toLong())
                continue
            }
            // Both a zero retcode and a legal openInfo are needed; the `!!` below asserts openInfo
            // is non-null once this passes.
            if (0 == resp.retcode && GetOpenInfoKt.checkLegal(resp.openInfo)) {
                logger.info("login success.")
                onLoginSuccess(resp.openInfo!!, resp.userInfo)
                success = true
                break
            } else {
                logger.info("login no result, code: ${resp.retcode}, msg: ${resp.errmsg}, retry query after ${nextDelayTime}ms")
            }
            index++
            delay(nextDelayTime.toLong())
        }
        logger.info("通过轮询是否找到结果: $success")
        // Reached with success still false only when all three epochs errored or returned no
        // result.
        if (!success) {
            onTimeOut()
        }
        } finally {
        // Cleared on every exit: after success, timeout or cancellation.
        LoginManager.isNowFetchingLoginResult = false
        }
    }

    suspend fun onTimeOut() {
        // withContext waits for the UI action on the main thread to finish before the jobs are
        // cancelled and the report is sent.
        withContext(Dispatchers.Main) {
            // 处理本次登录超时情况
            TestModeHookAction(this@LoginTask).invoke()
        }
        cancelFetch()
        cancelTimeOut()
        val exception = LoginTimeOutException()
        val params = LinkedHashMap<String, String>()
        // Error fields come from the exception here, whereas onLoginSuccess writes return_code 0
        // and empty error fields by hand under the same event name.
        AbstractUntypedDecoder.putErrorInfo(params, exception)
        params["package_name"] = ASDKManager.app.packageName
        params["login_id"] = loginId
        params["login_method_name"] = loginMethod.method_id
        params["login_user_id"] = ""
        LoginReport.report("epoch_login_result", params)
    }

    suspend fun onLoginSuccess(openInfo: OpenInfo, userInfo: UserInfo?) {
        withContext(Dispatchers.Main) {
            // 本次登录成功
            LoginSuccessAction(openInfo, userInfo, this@LoginTask).invoke()
        }
        cancelFetch()
        cancelTimeOut()
        // A missing userInfo or openId is reported as an empty login_user_id.
        val openId = userInfo?.openId ?: ""
        val params = LinkedHashMap<String, String>()
        params["return_code"] = "0"
        params["error_msg"] = ""
        params["error_stack"] = ""
        params["package_name"] = ASDKManager.app.packageName
        params["login_id"] = loginId
        params["login_method_name"] = loginMethod.method_id
        params["login_user_id"] = openId
        LoginReport.report("epoch_login_result", params)
    }

    /**
     * Unlike the success and timeout paths, a failure sends no LoginReport event; it only runs the
     * failure action and cancels both jobs.
     */
    suspend fun onLoginError(throwable: Throwable) {
        withContext(Dispatchers.Main) {
            // 本次登录失败
            LoginFailedAction(this@LoginTask, throwable).invoke()
        }

        cancelFetch()
        cancelTimeOut()
    }

    open fun showLoading(activity: LoginActivity) {
        // A layout without R.id.loading is skipped by the safe call, though the log line below
        // still runs.
        activity.findViewById<View>(R.id.loading)?.run {
            visibility = View.VISIBLE
        }
        logger.info("login $loginMethod, listener: ${listener.hashCode()}")
    }
}
