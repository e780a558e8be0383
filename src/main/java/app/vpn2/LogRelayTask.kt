/*
 * Attaches or detaches the messenger that receives this worker's logs, working on the shared
 * VpnLogHost state. Mode 0 registers a messenger: when it is already the current one only the
 * connection is logged, a different live messenger keeps its place, and otherwise the old link is
 * dropped, a death watcher is linked, and the new messenger is stored before a flush is scheduled.
 * Any other mode clears the host only when the given messenger is the current one.
 */
package app.vpn2

import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.seldenia.booster.utils.BoosterGlobals

class LogRelayTask(private val messenger: Messenger, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                if (VpnLogHost.service == messenger) {
                    BoosterGlobals.logCallback?.invoke(4, "VpnLogRelay", "VPN log callback connected")
                    val logger = BoosterGlobals.logger
                    if (logger != null) {
                        logger.i("VpnLogRelay", "VPN log callback connected")
                    } else {
                        Log.i("VpnLogRelay", "VPN log callback connected")
                    }
                    return
                }
                val current = VpnLogHost.service
                if (current != null) {
                    val binder = current.binder
                    // A different callback with a dead binder is replaced; a live one keeps its
                    // place and this messenger is ignored.
                    if (binder != null && binder.isBinderAlive) {
                        // a live callback is already attached
                        return
                    }
                }
                VpnLogHost.disconnect()
                val watcher = DeathWatcher(messenger, 1)
                try {
                    // If the binder is already dead, linkToDeath throws and nothing is stored,
                    // leaving the host disconnected after the call above.
                    messenger.binder.linkToDeath(watcher, 0)
                } catch (e: RemoteException) {
                    return
                }
                // Host state is written only after the link succeeded.
                VpnLogHost.service = messenger
                VpnLogHost.deathWatcher = watcher
                VpnLogHost.connected = true
                BoosterGlobals.logCallback?.invoke(4, "VpnLogRelay", "VPN log callback connected")
                val logger = BoosterGlobals.logger
                if (logger != null) {
                    logger.i("VpnLogRelay", "VPN log callback connected")
                } else {
                    Log.i("VpnLogRelay", "VPN log callback connected")
                }
                VpnLogHost.scheduleFlush()
                return
            }
            else -> {
                // The identity check keeps a late detach from dropping a newer callback.
                if (VpnLogHost.service == messenger) {
                    VpnLogHost.disconnect()
                }
                return
            }
        }
    }
}
