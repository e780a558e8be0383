/*
 * Saves a settings switch and reports the change. Mode 0 stores the dual channel acceleration flag
 * and refreshes the monitor. Any other mode stores the auto start game flag. Both modes send a
 * click event with the same base parameters, which differ only in curlocation and event path.
 */
package app.settings

import android.widget.CompoundButton
import app.device.SettingsUtil
import app.monitor.MonitorThreadHolder
import app.report.BannerSource
import app.report.DialogTags
import app.report.EventAction
import app.report.ObsaTorReporter as EventReporter
import com.bumptech.glide.f
import com.obsator.page.settings.SettingsActivity

internal class SettingsToggleListener(
    private val activity: SettingsActivity,
    private val mode: Int,
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                SettingsUtil.putBoolean(activity, "dual_channel_acceleration_enabled", isChecked)
                // Runs after the preference write.
                MonitorThreadHolder.refresh(activity)
                // The status goes out as the string 1 for on and 0 for off.
                val status = if (isChecked) "1" else "0"
                val rp = f.A(
                    "sub_setting",
                    DialogTags.auto_start_up_switch,
                    EventAction.click,
                    BannerSource.sub_setting,
                    "",
                )
                // Set after the map is built, so it replaces any curlocation value already there.
                rp["curlocation"] = "dual_assurance_boost"
                EventReporter.reportEvent(
                    "dt_clck/sub_setting/dual_assurance_boost",
                    mapOf("status" to status),
                    rp,
                )
            }
            else -> {
                // The key differs from mode 0, so the two switches are stored independently.
                SettingsUtil.putBoolean(activity, "auto_start_game_after_acceleration", isChecked)
                val status = if (isChecked) "1" else "0"
                val rp = f.A(
                    "sub_setting",
                    DialogTags.auto_start_up_switch,
                    EventAction.click,
                    BannerSource.sub_setting,
                    "",
                )
                // Uses a path style value, unlike the plain name set in mode 0.
                rp["curlocation"] = "sub_setting/auto_start_up_switch"
                EventReporter.reportEvent(
                    "dt_clck/sub_setting/auto_start_up_switch",
                    mapOf("status" to status),
                    rp,
                )
            }
        }
    }
}
