/*
 * Builds a login URL from the login method's url plus the package name, app id, request id, app
 * signature, provider and a language tag, then opens it during the loading step. A web-view method
 * goes to PayWebViewActivity; any other type goes to a view intent for the system to handle. Both
 * launches go through ASDKManager.app, not the activity passed in.
 */
package app.login.webview

import android.content.Intent
import android.net.Uri
import app.channel.AppUtils
import app.channel.SignUtil
import com.google.android.gms.internal.measurement.g4_2
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.log.LoggerFactory
import com.renrinex.android.asdk.core.login.LoginActivity
import com.renrinex.android.asdk.core.LoginListenerProxy
import com.renrinex.android.asdk.core.login.task.LoginTask
import com.renrinex.android.asdk.core.net.entity.LoginMethod

class WebViewLoginTask(loginId: String, loginMethod: LoginMethod, proxy: LoginListenerProxy) : LoginTask(loginId, loginMethod, proxy) {
    override val logger = LoggerFactory.getLogger("loginLog|WebViewLoginTaskLog")
    // Opens the login page either in the in-app web view or in an external browser.
    override fun showLoading(activity: LoginActivity) {
        super.showLoading(activity)
        val context = ASDKManager.app
        val method = loginMethod
        val request = loginId
        val url = method.url
        val param = mapOf(
            "package_name" to context.packageName,
            "app_id" to ASDKManager.appId,
            "request_id" to request,
            "app_sign" to SignUtil.getAppSign(),
            "provider" to method.method_id,
            "language" to g4_2.x().toLanguageTag()
        )
        // mapOf keeps insertion order, so the parameters reach buildUrl as pairs in the order
        // listed above.
        val newUrl: String = AppUtils.buildUrl(url, param.toList())
        logger.debug("oldUrl: " + method.url)
        logger.debug("newUrl: $newUrl")
        if (method.type == LoginMethod.TYPE_WEBVIEW) {
            val uri = Uri.parse(newUrl)
            val webIntent = Intent(context, PayWebViewActivity::class.java)
            webIntent.data = uri
            // Only this path passes the login id as an extra; the other path carries it only as
            // request_id in the URL.
            webIntent.putExtra("login_id", request)
            // The new-task flag lets startActivity work from a context that is not an Activity.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(webIntent)
        } else {
            val serverIntent = Intent(Intent.ACTION_VIEW, Uri.parse(newUrl))
            serverIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(serverIntent)
        }

    }
}
