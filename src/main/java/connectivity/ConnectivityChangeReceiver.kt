package connectivity

import analytics.DeviceInfoReporter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import dispatch.BackgroundWorker

/**
 * Registered by DeviceInfoReporter for connectivity changes: refreshes the network_available
 * public parameter of the reports on the report worker thread.
 */
class ConnectivityChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val appContext = context.applicationContext
        BackgroundWorker.instance.handler.post {
            val available = app.monitor.AppUtils.isNetworkAvailable(appContext)
            DeviceInfoReporter.LOGGER.info("refreshNetworkAvailable, 刷新网络是否可用: $available")
            DeviceInfoReporter.putPublicParam(available.toString(), "network_available")
        }
    }
}
