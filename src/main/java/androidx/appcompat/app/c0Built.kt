package androidx.appcompat.app

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import app.shared.Wrapper2
import media.HttpDnsClient

/**
 * One receiver class serves several registrations. a picks the branch in onReceive, and b must be
 * the type that branch casts to, or delivery throws ClassCastException. The kinds built here are
 * 3 (ShortcutHelper's result receiver: b is the IntentSender to fire) and 4 (HuHuSolteZo's
 * connectivity receiver: b is a Wrapper2 around the HTTP DNS client). The kinds nothing builds
 * stand aside in c0Roles.
 */
class c0 : BroadcastReceiver {
    @JvmField
    val a: Int

    @JvmField
    var b: Any? = null

    constructor(type: Int) : super() {
        a = type
    }

    constructor(target: Any?, type: Int) : super() {
        a = type
        b = target
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        when (a) {
            3 -> try {
                (b as IntentSender).sendIntent(context, 0, null, null, null)
            } catch (ignored: IntentSender.SendIntentException) {
            }
            4 -> onConnectivityChange(context, intent)
        }
    }

    /**
     * Kind 4. If a query below fails, info stays null, which is handled like having no active
     * network.
     */
    private fun onConnectivityChange(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return
        val cm = context.getSystemService("connectivity") as ConnectivityManager?
        var info: NetworkInfo? = null
        try {
            if (cm != null) info = cm.activeNetworkInfo
        } catch (e: Exception) {
            e.message
        }
        val wrapper = b as Wrapper2?
        if (info == null) {
            // With no active network the cache is cleared, so the next connection always counts
            // as a change.
            c = null
            d = null
            notifyClient(wrapper)
        } else if (info.detailedState != NetworkInfo.DetailedState.CONNECTED) {
            if (e_3) {
                c = null
                d = null
                notifyClient(wrapper)
            }
            e_3 = false
        } else {
            // Only notify when the connected network differs from the last one seen.
            if (changed(context, info)) notifyClient(wrapper)
            // Any connected broadcast re-arms the disconnect notification.
            e_3 = true
        }
    }

    /**
     * Type 1 is ConnectivityManager.TYPE_WIFI: Wi-Fi changes are judged by BSSID, SSID and network
     * id rather than by NetworkInfo. On a real change the cache is updated before the notification
     * is sent.
     */
    private fun changed(context: Context, info: NetworkInfo): Boolean {
        if (info.type == 1) {
            var wifiInfo: WifiInfo? = null
            try {
                val wm = context.applicationContext.getSystemService("wifi") as WifiManager
                wifiInfo = wm.connectionInfo
            } catch (e: Exception) {
                e.message
            }
            val last = d
            // If both are null, the Wi-Fi details are still unknown and nothing is reported.
            if (wifiInfo == null && last == null) return false
            // One side null, or any of BSSID, SSID or network id differing, counts as a change.
            if (wifiInfo != null && last != null &&
                last.bssid == wifiInfo.bssid && last.ssid == wifiInfo.ssid &&
                last.networkId == wifiInfo.networkId
            ) return false
            d = wifiInfo
        } else {
            // A non-Wi-Fi network is unchanged when it is equal, or when type, subtype and extra
            // info all match (two null extras also match).
            val last = c
            if (last != null && last == info) return false
            if (last != null && last.extraInfo != null && info.extraInfo != null &&
                last.extraInfo == info.extraInfo && last.subtype == info.subtype && last.type == info.type
            ) return false
            if (last != null && last.extraInfo == null && info.extraInfo == null &&
                last.subtype == info.subtype && last.type == info.type
            ) return false
            d = null
        }
        c = info
        return true
    }

    /**
     * The task runs inline on the client's worker thread and is posted to its handler from any
     * other thread, so it always executes on that thread.
     */
    private fun notifyClient(wrapper: Wrapper2?) {
        if (wrapper == null) return
        val client = wrapper.target as HttpDnsClient
        val runnable = n0(wrapper, 9)
        if (Thread.currentThread() === HttpDnsClient.workerThread) runnable.run()
        else client.handler!!.post(runnable)
    }

    companion object {
        /**
         * c, d and e_3 are shared, so every kind-4 receiver shares one record of the last network
         * seen and one disconnect flag.
         */
        @JvmField
        var c: NetworkInfo? = null

        @JvmField
        var d: WifiInfo? = null

        /**
         * Starts true so the first non-connected broadcast is reported. It is then cleared until
         * a connected broadcast sets it again.
         */
        @JvmField
        var e_3: Boolean = true
    }
}
