package app.booster5

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.IBinder
import android.util.Log
import app.booster3.ConnectivityHolder
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterGlobals

/**
 * VpnService 连接回调
 */
class VpnServiceConnection : ServiceConnection {
    /**
     * Stores the bound service in HuHuSolteZo.vpnService. The cast assumes the binder is
     * always this app's VpnBinder; any other binder throws ClassCastException.
     */
    override fun onServiceConnected(className: ComponentName, service: IBinder) {
        BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", "VpnService onServiceConnected")
        // Logs through the injected logger when one is set, otherwise through android.util.Log.
        // logCallback is notified either way.
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("HuHuSolteZo", "VpnService onServiceConnected")
        } else {
            Log.i("HuHuSolteZo", "VpnService onServiceConnected")
        }
        val binder = service as VpnBinder
        HuHuSolteZo.vpnService = binder.boosterService
        // From here the device network's loss and return reach the SDK's listeners
        // (ConnectivityHolder.callback); a failed registration is ignored.
        val connectivityManager = HuHuSolteZo.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        ConnectivityHolder.connectivity = connectivityManager
        try {
            connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), ConnectivityHolder.callback)
        } catch (e: Exception) {
        }
    }

    /**
     * Clears the shared reference, so callers see no live service until the next
     * onServiceConnected.
     */
    override fun onServiceDisconnected(name: ComponentName) {
        BoosterGlobals.logCallback?.invoke(4, "HuHuSolteZo", "VpnService onServiceDisconnected")
        if (BoosterGlobals.logger != null) {
            BoosterGlobals.logger!!.i("HuHuSolteZo", "VpnService onServiceDisconnected")
        } else {
            Log.i("HuHuSolteZo", "VpnService onServiceDisconnected")
        }
        // 重置 VpnService 实例
        HuHuSolteZo.vpnService = null
        try {
            ConnectivityHolder.connectivity.unregisterNetworkCallback(ConnectivityHolder.callback)
        } catch (e: Exception) {
        }
    }
}
