/*
 * A no-argument callback that builds an ACTION_VIEW intent for one of two fixed pages and starts
 * it from the held activity. Any kind other than 0, negatives included, opens the agreement page.
 */
package app.boost.dialog

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * 法务链接点击: 用系统浏览器打开隐私政策 (0) / 服务协议 (其它).
 */
class LegalLinkAction(
    val activity: Activity,
    val kind: Int,
) : () -> Unit {

    override fun invoke() {
        val url = when (kind) {
            0 -> "https://static.vendor.example/static/privacy-policy.html"
            else -> "https://static.vendor.example/static/license-service-agreement.html"
        }
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        activity.startActivity(intent)
    }
}
