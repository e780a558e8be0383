package app.monitor

import android.content.Context
import booster.request.NetworkManager

/**
 * Applies the saved dual channel setting (SettingsActivity's switch, "dual_channel_acceleration_enabled"
 * in "app_acc_sp", on when never set) to the booster's network manager, whose flag goes into the next
 * boost's start bundle.
 */
object MonitorThreadHolder {
    @JvmStatic
    fun refresh(context: Context) {
        val enabled = context.getSharedPreferences("app_acc_sp", Context.MODE_PRIVATE)
            .getBoolean("dual_channel_acceleration_enabled", true)
        NetworkManager.setDualChannelEnabled(enabled)
    }
}
