/*
 * Decides, on each app foreground/background change, whether to poll the login result. Nothing
 * happens without a current LoginTask or for webview logins. Huawei, Facebook, Google-origin, Line
 * and visitor methods are also skipped, and every other method type calls
 * LoginManager.startFetchLoginResult.
 */
package app.login

import app.asdk.net.FlagSupplier
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod

class LoginStatusListener: FlagSupplier {
    override fun onStateChanged(isBack: Boolean) {
        //判断是否启动查询登录结果任务
        LoginManager.log.info("login statusChange: isBack:$isBack, loggingTask:" + LoginManager.loginTask)
        val task: LoginTask = LoginManager.loginTask ?: run {
            LoginManager.log.info("登录成功/登录失败,无需轮询")
            return
        }
        // isBack is only logged, so polling can start on either transition.
        if (task.loginMethod.type != LoginMethod.TYPE_WEBVIEW) {
            when (LoginManager.loginTask!!.loginMethod.type) {
                LoginMethod.TYPE_HUAWEI -> {}
                LoginMethod.TYPE_FACEBOOK -> {}
                LoginMethod.TYPE_GOOGLE_ORIGIN -> {}
                LoginMethod.TYPE_LINE -> {}
                LoginMethod.TYPE_VISITOR -> {}
                else -> LoginManager.startFetchLoginResult()
            }
        }
    }
}
