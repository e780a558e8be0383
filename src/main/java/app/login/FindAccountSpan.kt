/*
 * Makes a span of text a tappable, underlined link in linkColor. A tap logs it and reports a
 * find_account_click event with the package name and LoginActivity.loginId. It then stores the
 * contact-us page address, with a language query parameter, in FindAccountActivity.url and starts
 * FindAccountActivity from the given LoginActivity.
 */
package app.login

import android.content.Intent
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.google.android.gms.internal.measurement.g4_2
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.login.FindAccountActivity
import com.renrinex.android.asdk.core.login.LoginActivity
import app.channel.AppUtils
import java.util.LinkedHashMap

class FindAccountSpan(
    val activity: LoginActivity,
    val linkColor: Int,
) : ClickableSpan() {
    override fun onClick(view: View) {
        LoginActivity.logger.info("click find account.")
        val loginId = LoginActivity.loginId
        val params = LinkedHashMap<String, String>()
        params["package_name"] = ASDKManager.app.packageName
        params["login_id"] = loginId
        LoginReport.report("find_account_click", params)
        val language = g4_2.x().toLanguageTag()
        // The address goes into a static field before startActivity runs, so it is already set
        // when the new activity launches.
        FindAccountActivity.url =
            AppUtils.buildUrl(
                "https://login.gamesdk.example/contact-us",
                listOf("language" to language),
            )
        activity.startActivity(
            Intent(
                activity,
                FindAccountActivity::class.java,
            ),
        )
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Color and underline are set after the superclass call, so they replace its defaults.
        ds.color = linkColor
        ds.isUnderlineText = true
    }
}
