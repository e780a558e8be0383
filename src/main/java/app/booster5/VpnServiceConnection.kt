package app.booster5

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import android.util.Log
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
    }
}
