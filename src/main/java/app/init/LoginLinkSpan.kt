/*
 * Makes a span inside the login text clickable. Kinds 0 and 1 expect the target to be a
 * LoginActivity, and they open its privacy policy or terms of service URL through LinkUrlManager.
 * The secondary constructor tags a LinkModel target with kind 2, which keeps the default link
 * styling.
 */
package app.init

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.boost2.LinkUrlManager
import com.obsator.LoginActivity
import link.LinkModel

internal class LoginLinkSpan(
    private val target: Any,
    private val kind: Int
) : ClickableSpan() {

    constructor(c: LinkModel) : this(c, 2)

    override fun onClick(view: View) {
        when (this.kind) {
            0 -> {
                val myLinkUrlManager = LinkUrlManager
                // This cast throws ClassCastException if a kind 0 or 1 span was built with a
                // target that is not a LoginActivity.
                val activity = this.target as LoginActivity
                val privacyPolicyUrl = activity.privacyPolicyUrl
                myLinkUrlManager.openUrl(activity, privacyPolicyUrl)
                return
            }

            1 -> {
                val myLinkUrlManager2 = LinkUrlManager
                val activity2 = this.target as LoginActivity
                val termOfServiceUrl = activity2.termsOfServiceUrl
                myLinkUrlManager2.openUrl(activity2, termOfServiceUrl)
                return
            }

            else -> {
                this.target as LinkModel
                return
            }
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        when (this.kind) {
            0, 1 -> {
                // The policy and terms links are drawn black and underlined instead of in the
                // theme's link color.
                textPaint.setColor(Color.BLACK)
                textPaint.isUnderlineText = true
                return
            }
            else -> {
                super.updateDrawState(textPaint)
                return
            }
        }
    }
}
