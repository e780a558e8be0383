/*
 * Binds the app to the booster service. On connect it publishes the service into BoosterManager
 * and starts watching network changes. On disconnect it clears the service and stops watching.
 * ConnectivityHolder keeps both the manager and the callback, so unregistering uses the same pair
 * that was registered.
 */
package app.booster

import android.content.ComponentName
import android.content.ServiceConnection
import android.net.ConnectivityManager
import android.net.NetworkRequest
import android.os.IBinder
import android.util.Log
import app.booster3.ConnectivityHolder
import app.core.AppContext
import app.log.TaggedLog

class VpnServiceConnection : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, binder: IBinder) {
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.info("hy_acc_HuHuSolteZo", "VpnService onServiceConnected")
        } else {
            Log.i("HuHuSolteZo", "VpnService onServiceConnected")
        }
        // The binder is cast straight to BoosterBinder, so the bound service must be in-process
        // and return that type. Any other type throws ClassCastException.
        val boosterBinder = binder as BoosterBinder
        BoosterManager.boosterService = boosterBinder.service
        val connectivityManager = AppContext.getApplication().getSystemService("connectivity") as ConnectivityManager
        ConnectivityHolder.connectivity = connectivityManager
        try {
            // A registration failure is swallowed, but the manager stays stored in
            // ConnectivityHolder.
            connectivityManager.registerNetworkCallback(
                NetworkRequest.Builder().build(),
                ConnectivityHolder.callback,
            )
        } catch (e: Exception) {
        }
    }

    override fun onServiceDisconnected(name: ComponentName) {
        if (com.bumptech.glide.h_2.c != null) {
            TaggedLog.info("hy_acc_HuHuSolteZo", "VpnService onServiceDisconnected")
        } else {
            Log.i("HuHuSolteZo", "VpnService onServiceDisconnected")
        }
        BoosterManager.boosterService = null
        try {
            val manager = ConnectivityHolder.connectivity
            // Exceptions here are ignored, for example when the callback was never registered
            // because registration failed.
            manager.unregisterNetworkCallback(ConnectivityHolder.callback)
        } catch (e: Exception) {
        }
    }
}
