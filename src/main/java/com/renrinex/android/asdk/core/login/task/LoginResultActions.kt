package com.renrinex.android.asdk.core.login.task

import app.login.LoginFail
import app.login.LoginManager
import app.login.LoginSuccess
import com.renrinex.android.asdk.base.LoginTimeOutException
import com.renrinex.android.asdk.base.LoginUserInfo
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.net.entity.OpenInfo
import com.renrinex.android.asdk.core.net.entity.UserInfo

/**
 * Run on the main thread when a login task's result is known (LoginTask.onLoginSuccess; the same
 * body as LoginSuccessCoroutine): the login screen closes, the login state becomes LoginSuccess and
 * the task's listener hears the user. Without a user record the open info alone fills the user.
 */
class LoginSuccessAction(
    private val openInfo: OpenInfo,
    private val userInfo: UserInfo?,
    private val task: LoginTask,
) : () -> Unit {
    override fun invoke() {
        LoginActivity.instance?.finish()
        val user = if (userInfo != null) {
            LoginUserInfo.convertFromOpenInfo(openInfo, userInfo)
        } else {
            LoginUserInfo(openInfo.openId.toString(), openInfo.accessToken, openInfo.unionId, "", "", "", "")
        }
        LoginManager.loginState.value.state = LoginSuccess(task.loginId, user)
        task.listener.onSucceed(task.loginId, user)
    }
}

/**
 * Run on the main thread when a login task fails (LoginTask.onLoginError; as LoginFailedCoroutine):
 * state LoginFail, listener told; the login screen stays open.
 */
class LoginFailedAction(
    private val task: LoginTask,
    private val error: Throwable,
) : () -> Unit {
    override fun invoke() {
        LoginManager.loginState.value.state = LoginFail(task.loginId, error)
        task.listener.onFailed(task.loginId, error)
    }
}

/**
 * Run on the main thread when polling found no login result in time (LoginTask.onTimeOut; as
 * LoginTimeoutCoroutine): the login screen closes and the task fails with LoginTimeOutException.
 */
class TestModeHookAction(private val task: LoginTask) : () -> Unit {
    override fun invoke() {
        LoginActivity.instance?.finish()
        LoginFailedAction(task, LoginTimeOutException()).invoke()
    }
}
