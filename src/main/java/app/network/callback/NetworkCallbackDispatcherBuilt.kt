package app.network.callback

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import app.access.AccessConfigProvider

/**
 * One network callback shared by several owners; [kind] selects how events reach [target]. Only
 * kind 6 is built; the other kinds stand aside in NetworkCallbackDispatcherRoles.
 */
class NetworkCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {

    /**
     * Kinds with no case here (1, 5, 8, 9, 10) fall through to the framework default.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            else -> super.onAvailable(network)
        }
    }

    /**
     * Every kind reacts to loss. Kinds outside 0–9 fall to the tracker branch at the end.
     */
    override fun onLost(network: Network) {
        when (kind) {
            6 -> handleNetworkLost(network)
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        when (kind) {
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            else -> super.onLinkPropertiesChanged(network, linkProperties)
        }
    }

    /**
     * The cached state is cleared only when the lost network is the tracked one, but
     * refreshNetwork always runs, outside the lock.
     */
    private fun handleNetworkLost(network: Network) {
        val p = target as AccessConfigProvider
        synchronized(p.networkLock) {
            // Only forget the cached state when the lost network is the one being tracked.
            if (p.activeNetwork == network) {
                // The version is bumped in the same locked block that nulls the fields, so the
                // reset is visible as a new version number.
                p.networkVersion++
                p.linkProperties = null
                p.activeNetwork = null
                p.cachedVersion = null
                p.cachedHost = null
            }
        }
        (target as AccessConfigProvider).refreshNetwork(false)
    }

    companion object {
        const val NO_KIND: Int = 0
    }
}
