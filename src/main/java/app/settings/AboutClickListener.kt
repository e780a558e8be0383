/*
 * Routes clicks on the about screen according to the mode fixed at construction. Mode 0 counts
 * rapid taps, modes 1 and 2 open web pages, and any other mode opens an email chooser. The tap
 * time and count live on the activity, so every mode 0 listener on that activity shares one
 * counter.
 */
package app.settings

import android.content.Intent
import android.os.SystemClock
import android.view.View
import com.obsator.page.settings.AboutActivity
import com.obsator.page.settings.DebugActivity

internal class AboutClickListener(
    private val activity: AboutActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // Six taps, each within a second of the previous one, open the debug screen
                val now = SystemClock.elapsedRealtime()
                // A gap over 1000 ms restarts the run. For example, taps at 800 and then 2000 ms
                // count 2 and then 1 again, because the gap between them is 1200 ms.
                if (now - activity.lastClickTime > 1000) activity.clickCount = 0
                activity.lastClickTime = now
                activity.clickCount++
                if (activity.clickCount >= 6) {
                    // The count resets before the launch, so coming back from the debug screen
                    // needs six new taps.
                    activity.clickCount = 0
                    activity.startActivity(Intent(activity, DebugActivity::class.java))
                }
            }
            1 -> {
                activity.openWebView(activity.privacyPolicyUrl, "Privacy Policy")
            }
            2 -> {
                activity.openWebView(activity.licenseAgreementUrl, "Service Agreement")
            }
            else -> {
                activity.logger.println(3, "Email clicked: ${activity.supportEmail}")
                val intent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_EMAIL, arrayOf(activity.supportEmail))
                    putExtra(Intent.EXTRA_SUBJECT, "Support Request")
                    putExtra(Intent.EXTRA_TEXT, "Hi,\n\nI need help with...")
                }
                // The chooser lists apps that accept ACTION_SEND with text/plain.
                activity.startActivity(Intent.createChooser(intent, "Send Email"))
            }
        }
    }
}
