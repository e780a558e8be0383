/*
 * Handles a tap on a login-method row, but only when LoginActivity.loginListenerProxy is set. It
 * records the chosen LoginMethod under the login id and reports a login_method_click event. It
 * then builds a LoginTask chosen by the method type, publishes a LoggingIn state for it, stores it
 * as LoginManager.loginTask and shows its loading UI on the row's LoginActivity. With a null
 * listener, or a kind other than 0, the tap does nothing.
 */
package app.login

import android.view.View
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod
import app.login.webview.WebViewLoginTask
import login.LoginDialogTask
import google.login.GoogleOriginLoginTask
import visitor.VisitorLoginTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap

/**
 * kind chooses what owner and payload hold. For kind 0 they are ChannelViewHolder and LoginMethod
 * (the tag bind button kind, which nothing builds, is set aside in LoginClickHandlerRoles). A
 * mismatch throws ClassCastException on click.
 */
class LoginClickHandler(
    val owner: Any,
    val loginId: String,
    val kind: Int,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // kind 0: a login method item
        when (kind) {
            0 -> {
                val ch = owner as ChannelViewHolder
                val m = payload as LoginMethod
                val listener = LoginActivity.loginListenerProxy
                if (listener != null) {
                    // The container's context must be the LoginActivity itself; a wrapped context
                    // throws ClassCastException here.
                    val activity = ch.container.context as LoginActivity
                    val id = loginId

                    LoginManager.extraParams[id] = m
                    val params = LinkedHashMap<String, String>()
                    params["package_name"] = ASDKManager.app.packageName
                    params["login_id"] = id
                    params["login_method_name"] = m.method_id
                    LoginReport.report("login_method_click", params)
                    val proxy = LoginListenerProxy(listener)
                    // Any type other than app, Google origin or visitor, including unknown ones,
                    // falls through to the web-view task.
                    val task: LoginTask =
                        if (m.type == LoginMethod.TYPE_APP) {
                            LoginDialogTask(id, m, proxy)
                        } else if (m.type == LoginMethod.TYPE_GOOGLE_ORIGIN) {
                            GoogleOriginLoginTask(id, m, proxy)
                        } else if (m.type == LoginMethod.TYPE_VISITOR) {
                            VisitorLoginTask(id, m, proxy)
                        } else {
                            WebViewLoginTask(id, m, proxy)
                        }

                    // The state field of the current loginState value is overwritten in place,
                    // before the task is stored or started.
                    LoginManager.loginState.value.state = LoggingIn(task)

                    // The timestamp uses the default locale and only feeds the log message.
                    val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(System.currentTimeMillis()))
                    LoginManager.log.info("start login. $time, msg: $task")

                    // The task is stored before showLoading runs.
                    LoginManager.loginTask = task
                    task.showLoading(activity)
                }
            }
        }
    }
}
