package androidx.compose.ui.platform

import android.net.Uri
import app.background.BackgroundTask
import app.booster.BoosterConfig
import app.booster.network.ApiClient
import app.store.MsdkDnsResolver
import booster.request.NetworkManager
import com.seldenia.booster.HuHuSolteZo

/**
 * The booster's network jobs, picked by kind:
 * - 11: the device network came back (app.booster3.NetworkStateCallback.onAvailable, on the main
 *   handler): the booster listeners hear onNetworkAvailable, and during acceleration onAccResume
 *   with code 11000.
 * - 12: no network can be had (onUnavailable): BackgroundTask(15)'s outage check.
 * - 13: a network was lost (onLost): the same check for "network onLost".
 * - 18: refreshes the HTTP DNS answer androidx.work.impl.c_2 falls back to when the API domain
 *   fails (posted when that answer was empty): the API host's IPv4 and IPv6 addresses and the
 *   backup API host's addresses, into BoosterConfig's three sets.
 */
class d_2(@JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            11 -> {
                for (listener in HuHuSolteZo.boosterListeners) {
                    listener.onNetworkAvailable()
                }
                if (HuHuSolteZo.isGameAccelerating()) {
                    for (listener in HuHuSolteZo.boosterListeners) {
                        // An empty session id is passed when no session is active.
                        listener.onAccResume(HuHuSolteZo.currentAccSessionId() ?: "", 11000, "network onAvailable")
                    }
                }
            }
            12 -> BackgroundTask(15).run()
            13 -> {
                // Another network may still carry traffic; listeners hear of the loss only when none
                // is left, and during acceleration also get onAccInterrupt with code 10000.
                if (!NetworkManager.isNetworkAvailable()) {
                    for (listener in HuHuSolteZo.boosterListeners) {
                        listener.onNetworkUnavailable("network onLost")
                    }
                    if (HuHuSolteZo.isGameAccelerating()) {
                        com.bumptech.glide.f.x()
                        for (listener in HuHuSolteZo.boosterListeners) {
                            listener.onAccInterrupt(HuHuSolteZo.currentAccSessionId() ?: "", 10000, "network onLost")
                        }
                    }
                }
            }
            18 -> {
                val channel = MsdkDnsResolver.config?.channel
                val apiHost = Uri.parse(ApiClient.getDefaultBaseUrl()).host
                if (apiHost != null) {
                    lookup(apiHost, channel)?.let { result ->
                        replace(BoosterConfig.vpnListeners, result.ipv4.asList())
                        replace(BoosterConfig.statusListeners, result.ipv6.asList())
                    }
                }
                val backupHost = Uri.parse(BoosterConfig.apiBaseUrl).host
                if (backupHost != null) {
                    lookup(backupHost, channel)?.let { result ->
                        replace(BoosterConfig.nodeListeners, result.ipv4.asList() + result.ipv6.asList())
                    }
                }
            }
        }
    }

    /** The host's addresses, or null when the lookup fails (the sets then keep what they hold). */
    private fun lookup(host: String, channel: String?) =
        try {
            MsdkDnsResolver.performLookup(host, channel, true, false)
        } catch (e: Exception) {
            null
        }

    private fun replace(target: MutableSet<Any?>, addresses: List<String>) {
        // The copy-on-write sets let c_2 read them while they change; a new answer replaces the old.
        target.retainAll(addresses.toSet())
        target.addAll(addresses)
    }
}
