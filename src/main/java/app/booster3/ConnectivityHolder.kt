package app.booster3

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.core.AppContext

/** The booster's view of the device network: the callback VpnServiceConnection registers, and a check for a usable network. */
object ConnectivityHolder {
    /** Set when the VPN service connects; the callback is unregistered from it on disconnect. */
    lateinit var connectivity: ConnectivityManager

    @JvmField
    val callback = NetworkStateCallback()

    /** When set, the next onAvailable of [callback] is ignored (and the flag cleared). */
    @JvmField
    var skipNext = false

    /** True when the active network has internet access. */
    @JvmStatic
    fun isNetworkAvailable(): Boolean {
        val manager = if (::connectivity.isInitialized) {
            connectivity
        } else {
            AppContext.getApplication().getSystemService(ConnectivityManager::class.java) ?: return false
        }
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}
