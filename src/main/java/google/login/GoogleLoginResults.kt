package google.login

import app.login.LoginManager
import app.login.LoginSuccess
import com.renrinex.android.asdk.base.LoginUserInfo
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.login.task.LoginFailedAction
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginReq
import com.renrinex.android.asdk.core.net.entity.LoginRsp
import com.renrinex.android.asdk.core.net.entity.UserInfo

/** Fails [task] with [error] (main thread): login state LoginFail, the task's listener told. */
fun fireException(task: LoginTask, error: Throwable) {
    LoginFailedAction(task, error).invoke()
}

/**
 * The server's answer to a Google login request (main thread): retcode 0 closes the login screen,
 * sets the login state to LoginSuccess and hands [user] to the listener, as LoginSuccessAction does
 * for a polled result; any other code fails the login with the server's message.
 */
fun LoginTask.onLoginResponse(rsp: LoginRsp, user: LoginUserInfo) {
    if (rsp.retcode == 0) {
        LoginActivity.instance?.finish()
        LoginManager.loginState.value.state = LoginSuccess(loginId, user)
        listener.onSucceed(loginId, user)
    } else {
        fireException(this, Exception("google login failed, code: ${rsp.retcode}, msg: ${rsp.errmsg}"))
    }
    cancelFetch()
    cancelTimeOut()
}

/** The request with the restored guest account attached (guest_uid / guest_token). */
fun LoginReq.copy(guestUid: String, guestToken: String): LoginReq =
    copy(guest_uid = guestUid, guest_token = guestToken)

/** The signed-in user of a login answer (its `user`). */
val LoginRsp.userInfo: UserInfo?
    get() = user
