package app.pay.reporting

import analytics.DeviceInfoReporter
import app.asdk.net.FlagSupplier

/**
 * Reports the app's move to the foreground (kind 0) or the background (kind 1). Equal kinds are
 * equal listeners, so each is registered once.
 */
data class BackgroundListener(val kind: Int) : FlagSupplier {
    override fun onStateChanged(backgound: Boolean) {
        DeviceInfoReporter.reportEvent(if (kind == 0) "turn_foreground" else "turn_background", HashMap())
    }
}
