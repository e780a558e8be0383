package app.settings

import android.content.Intent
import android.view.View
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter
import com.bumptech.glide.f
import com.obsator.page.settings.AboutActivity
import com.obsator.page.settings.DebugActivity
import com.obsator.page.settings.LanguageSelectionActivity
import com.obsator.page.settings.SettingsActivity

/**
 * Clicks of the settings screen: 0 opens the debug screen, 1 about, 2 the language list (result
 * request 1001, which SettingsActivity.onActivityResult checks), any other mode is the toolbar's
 * back.
 */
internal class SettingsClickListener(
    private val activity: SettingsActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.startActivity(Intent(activity, DebugActivity::class.java))
            1 -> activity.startActivity(Intent(activity, AboutActivity::class.java))
            2 -> {
                val params = f.A("sub_setting", DialogTags.language_switch, EventAction.click, BannerSource.sub_setting, "")
                params["curlocation"] = "sub_setting/language_switch"
                ObsaTorReporter.report("dt_clck/sub_setting/language_switch", params)
                activity.startActivityForResult(Intent(activity, LanguageSelectionActivity::class.java), 1001)
            }
            else -> activity.onBackPressed()
        }
    }
}
