package app.network.callback

import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.os.Build
import app.access.AccessConfigProvider
import app.dispatch.MainThreadHandler
import app.network.ConnectivityWatcher
import app.vpn.VpnNetworkMonitor
import app.vpn.task.VpnMonitorTask
import app.work.constraints.ConstraintsMet
import app.work.constraints.ConstraintsNotMet
import app.work.constraints.NetworkState
import app.work.logging.WorkLogger
import app.work.trackers.NetworkTracker
import app.work.trackers.NetworkTrackers
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.internal.ads.cv0
import com.google.android.gms.internal.ads.me_2
import com.google.android.gms.internal.ads.q31
import com.google.android.gms.internal.ads.qk
import com.google.android.gms.internal.ads.sy
import com.google.android.gms.internal.ads.vu0
import com.google.android.gms.internal.ads.wk_2
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import screenshot.ReplayCaptureFunction

/** One network callback shared by several owners; [kind] selects how events reach [target]. */
class NetworkCallbackDispatcher(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    /**
     * The secondary constructors fix the kind from the target's type. Callers of the primary
     * constructor must pass a kind that matches the target, or the cast in the matching branch
     * throws ClassCastException.
     */
    constructor(sy1: sy) : this(sy1, 2)
    constructor(vu: vu0) : this(vu, 3)
    constructor(cv: cv0) : this(cv, 4)
    constructor(function: ReplayCaptureFunction) : this(function, 8)

    /**
     * Kinds with no case here (1, 5, 8, 9, 10) fall through to the framework default.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            // Kind 0 does no work on the callback thread. It posts a task to the main thread, with
            // true meaning the network became available.
            0 -> MainThreadHandler.get().post(NetworkCallbackTask(this, true, 0))
            2 -> (target as sy).p.set(true)
            3 -> {
                val listener = target as vu0
                val flag: qk = wk_2.C
                // The listener is notified only when the value looked up for wk_2.C is true. A
                // non-Boolean result makes the cast throw.
                if ((zzba.zzc().a(flag) as Boolean)) listener.b(true)
            }
            4 -> (target as cv0).c(true)
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            7 -> ConnectivityWatcher.onNetworkChanged(target as ConnectivityWatcher, network, true)
            else -> super.onAvailable(network)
        }
    }

    /**
     * Every kind reacts to loss. Kinds outside 0–9 fall to the tracker branch at the end.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> MainThreadHandler.get().post(NetworkCallbackTask(this, false, 0))
            // This holds the same me_2 class lock as kind 1 in onCapabilitiesChanged, so a clear
            // and a set never interleave.
            1 -> synchronized(me_2::class.java) { (target as me_2).a = null }
            2 -> (target as sy).p.set(false)
            3 -> {
                val listener = target as vu0
                val flag: qk = wk_2.C
                if ((zzba.zzc().a(flag) as Boolean)) listener.b(false)
            }
            4 -> (target as cv0).c(false)
            5 -> clearCapabilities(network)
            6 -> handleNetworkLost(network)
            7 -> ConnectivityWatcher.onNetworkChanged(target as ConnectivityWatcher, network, false)
            8 -> {
                WorkLogger.get()
                (target as ReplayCaptureFunction).invoke(ConstraintsNotMet(7))
            }
            9 -> {
                val msg = "VPN network lost: $network; checking the registered tunnel"
                BoosterGlobals.logCallback?.invoke(3, "VpnNetworkMonitor", msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.d("VpnNetworkMonitor", msg)
                }
                // The tunnel check runs on the background executor after the message is logged, so
                // this callback returns without waiting for it.
                BoosterExecutors.background.execute(VpnMonitorTask(target as VpnNetworkMonitor, 6))
            }
            else -> {
                WorkLogger.get()
                val tracker = target as NetworkTracker
                // State is re-queried from the ConnectivityManager as a whole, not derived from
                // the lost network.
                tracker.updateState(NetworkTrackers.currentState(tracker.connectivityManager))
            }
        }
    }

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            1 -> synchronized(me_2::class.java) { (target as me_2).a = networkCapabilities }
            5 -> updateCapabilities(network, networkCapabilities)
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            8 -> {
                WorkLogger.get()
                (target as ReplayCaptureFunction).invoke(ConstraintsMet)
            }
            10 -> {
                WorkLogger.get()
                networkCapabilities.toString()
                val tracker = target as NetworkTracker
                // From API 28 the state comes from the delivered capabilities. Earlier versions
                // query the manager. Metered is the negation of NOT_METERED, so a network lacking
                // that capability counts as metered.
                val state = if (Build.VERSION.SDK_INT >= 28) {
                    NetworkState(
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                        !networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED),
                        networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_ROAMING),
                    )
                } else {
                    NetworkTrackers.currentState(tracker.connectivityManager)
                }
                tracker.updateState(state)
            }
            else -> super.onCapabilitiesChanged(network, networkCapabilities)
        }
    }

    override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
        when (kind) {
            6 -> (target as AccessConfigProvider).refreshNetwork(false)
            else -> super.onLinkPropertiesChanged(network, linkProperties)
        }
    }

    private fun updateCapabilities(network: Network, capabilities: NetworkCapabilities) {
        // This uses the same lock on target as clearCapabilities, so setting and clearing are
        // serialized.
        synchronized(target) { (target as q31).d = capabilities }
    }

    private fun clearCapabilities(network: Network) {
        synchronized(target) { (target as q31).d = null }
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
                p.networkCapabilities = null
                p.cachedVpnHost = null
            }
        }
        (target as AccessConfigProvider).refreshNetwork(false)
    }

    companion object {
        const val NO_KIND: Int = 0
    }
}
