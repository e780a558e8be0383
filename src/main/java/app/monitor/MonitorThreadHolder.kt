package app.monitor

import android.content.Context
import com.seldenia.booster.HuHuSolteZo

/**
 * Applies the saved dual channel setting (SettingsActivity's switch, "dual_channel_acceleration_enabled"
 * in "app_acc_sp", on when never set) to the booster as its business-layer switch, which the SDK joins
 * with the backend's dual network flag into the network manager's flag for the next boost: at the SDK's
 * start (SolteZoManager.initSolteZo) and on each flip of the switch.
 */
object MonitorThreadHolder {
    @JvmStatic
    fun refresh(context: Context) {
        val enabled = context.getSharedPreferences("app_acc_sp", Context.MODE_PRIVATE)
            .getBoolean("dual_channel_acceleration_enabled", true)
        HuHuSolteZo.setDualNetworkEnabled(enabled)
    }
}
