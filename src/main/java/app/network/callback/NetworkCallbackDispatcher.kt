// Roles of NetworkCallbackDispatcher that nothing builds or calls, set aside unchanged (out of the build).
package app.network.callback

import android.net.ConnectivityManager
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

/**
 * The other roles of the merged NetworkCallbackDispatcher (kinds 0..5 and 7..10, and the secondary
 * constructors that fix them), set aside unchanged: nothing in the program constructs one with these
 * kinds (built: 6 in AccessConfigProvider).
 */
class NetworkCallbackDispatcherRoles(
    val target: Any,
    val kind: Int,
) : ConnectivityManager.NetworkCallback() {
    /**
     * Each secondary constructor fixes kind from the target's type: sy gives 2, vu0 gives 3, cv0
     * gives 4 and ReplayCaptureFunction gives 8. Every other kind needs the primary constructor.
     */
    constructor(sy1: sy) : this(sy1, 2)
    constructor(vu: vu0) : this(vu, 3)
    constructor(cv: cv0) : this(cv, 4)
    constructor(function: ReplayCaptureFunction) : this(function, 8)

    /**
     * Only kinds 0, 2, 3, 4 and 7 react to a network becoming available; every other kind ignores
     * it.
     */
    override fun onAvailable(network: Network) {
        when (kind) {
            // Kind 0 does not handle the change here. It posts a NetworkCallbackTask carrying true
            // to the main-thread handler, so the work runs on the main thread and not on the
            // thread that delivers callbacks.
            0 -> MainThreadHandler.get().post(NetworkCallbackTask(this, true, 0))
            // Kind 2 keeps p as a live connectivity flag: true here, false in onLost.
            2 -> (target as sy).p.set(true)
            3 -> {
                val listener = target as vu0
                val flag: qk = wk_2.C
                // Kind 3 forwards the change only while the flag read through zzba.zzc() for
                // wk_2.C is true; onLost applies the same gate.
                if ((zzba.zzc().a(flag) as Boolean)) listener.b(true)
            }
            4 -> (target as cv0).c(true)
            7 -> ConnectivityWatcher.onNetworkChanged(target as ConnectivityWatcher, network, true)
        }
    }

    /**
     * This method has an else branch, so any kind not listed here, such as 6 or 10, ends in the
     * NetworkTracker path. For such a kind the target must be a NetworkTracker or the cast throws.
     */
    override fun onLost(network: Network) {
        when (kind) {
            0 -> MainThreadHandler.get().post(NetworkCallbackTask(this, false, 0))
            // Kind 1 clears a while holding the lock on me_2's Class object, the same lock
            // onCapabilitiesChanged holds when it sets a, so the two writes cannot interleave.
            1 -> synchronized(me_2::class.java) { (target as me_2).a = null }
            2 -> (target as sy).p.set(false)
            3 -> {
                val listener = target as vu0
                val flag: qk = wk_2.C
                if ((zzba.zzc().a(flag) as Boolean)) listener.b(false)
            }
            4 -> (target as cv0).c(false)
            // Kind 5 drops the stored capabilities on the q31 target; updateCapabilities stores
            // them again on the next capability change.
            5 -> clearCapabilities(network)
            7 -> ConnectivityWatcher.onNetworkChanged(target as ConnectivityWatcher, network, false)
            // Kind 8 reports ConstraintsNotMet(7) when the network is lost and ConstraintsMet when
            // its capabilities change.
            8 -> {
                WorkLogger.get()
                (target as ReplayCaptureFunction).invoke(ConstraintsNotMet(7))
            }
            9 -> {
                // The same message goes to logCallback at level 3 if it is set, and to logger.d if
                // that is set; either, both or neither may receive it.
                val msg = "VPN network lost: $network; checking the registered tunnel"
                BoosterGlobals.logCallback?.invoke(3, "VpnNetworkMonitor", msg)
                if (BoosterGlobals.logger != null) {
                    BoosterGlobals.logger!!.d("VpnNetworkMonitor", msg)
                }
                // The tunnel check runs as VpnMonitorTask kind 6 on the background executor, so
                // the callback thread is not blocked.
                BoosterExecutors.background.execute(VpnMonitorTask(target as VpnNetworkMonitor, 6))
            }
            else -> {
                WorkLogger.get()
                val tracker = target as NetworkTracker
                // The lost network is not used here; the state is read again from the tracker's
                // ConnectivityManager.
                tracker.updateState(NetworkTrackers.currentState(tracker.connectivityManager))
            }
        }
    }

    /**
     * Only kinds 1, 5, 8 and 10 react to a change in capabilities; there is no else branch.
     */
    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
        when (kind) {
            1 -> synchronized(me_2::class.java) { (target as me_2).a = networkCapabilities }
            5 -> updateCapabilities(network, networkCapabilities)
            8 -> {
                WorkLogger.get()
                (target as ReplayCaptureFunction).invoke(ConstraintsMet)
            }
            10 -> {
                WorkLogger.get()
                networkCapabilities.toString()
                val tracker = target as NetworkTracker
                // From API 28 on, the state comes straight from the delivered capabilities. The
                // third argument is negated, so a set that holds NOT_METERED passes false there.
                // Below API 28 the state is queried from the connectivity manager instead.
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
        }
    }
    /**
     * Both capability helpers lock on the target object itself, so their writes to d are
     * serialized with any other code that synchronizes on that same object.
     */
    private fun updateCapabilities(network: Network, capabilities: NetworkCapabilities) {
        synchronized(target) { (target as q31).d = capabilities }
    }

    private fun clearCapabilities(network: Network) {
        synchronized(target) { (target as q31).d = null }
    }
}
