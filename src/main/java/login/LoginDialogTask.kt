package login

import android.content.Intent
import com.renrinex.android.asdk.core.DialogActivity
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod

/**
 * Login through another installed app (LoginMethod.TYPE_APP): DialogActivity opens the method's
 * login scheme in that app (key_is_login); the app answers with the ".logincallback" scheme, on
 * which DialogActivity starts polling the login result (LoginManager.startFetchLoginResult).
 */
class LoginDialogTask(loginId: String, loginMethod: LoginMethod, proxy: LoginListenerProxy) :
    LoginTask(loginId, loginMethod, proxy) {
    override val logger = LoggerFactory.getLogger("loginLog|LoginDialogTaskLog")

    override fun showLoading(activity: LoginActivity) {
        super.showLoading(activity)
        val intent = Intent(activity, DialogActivity::class.java)
        intent.putExtra("key_is_login", true)
        intent.putExtra("key_login_app", loginMethod.package_name)
        intent.putExtra("key_login_scheme", loginMethod.url)
        intent.putExtra("login_id", loginId)
        activity.startActivity(intent)
    }
}
