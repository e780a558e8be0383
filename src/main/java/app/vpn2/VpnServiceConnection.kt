/*
 * Handles the binding to the VPN worker service. On connect it installs the host messenger if this
 * connection is still current and starts a ready handshake for the bind session with a 5-second
 * timeout. It also registers for log delivery, resends any pending lookup, and sends session
 * message 3 when the session is stopping or its timing is active. Any loss of the binding resets
 * host state; death and null binding also unbind and settle the pending bind.
 */
package app.vpn2

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import app.booster.task3.BoosterTask
import app.network.callback.BindHolder
import com.seldenia.booster.utils.BoosterGlobals

class VpnServiceConnection(private val holder: BindHolder) : ServiceConnection {
    override fun onServiceConnected(name: ComponentName, service: IBinder) {
        val session =
            synchronized(VpnClient.lock) {
                // Callbacks from a connection other than VpnClient.vpnConnection are ignored, as
                // is a connect while the VPN worker is not in use.
                if (VpnClient.vpnConnection !== this) return
                if (!VpnClient.useVpnWorker) return
                VpnClient.host = Messenger(service)
                // notifyAll wakes threads waiting on VpnClient.lock for the host even when no bind
                // session is marked successful. Only a session accepted by tryMarkSuccess gets the
                // handshake below.
                holder.session?.takeIf { it.tryMarkSuccess() }.also {
                    (VpnClient.lock as java.lang.Object).notifyAll()
                }
            }
        // The handshake runs outside the lock. Message 21 carries the bindId, and the ack goes to
        // ReadyAckHandler on the main looper, which cancels the timeout task if the ack arrives
        // first.
        session?.let {
            val host = Messenger(service)
            val timeout = BoosterTask(it, 16)
            val ready =
                Messenger(Handler(Looper.getMainLooper(), ReadyAckHandler(it, timeout)))
            try {
                host.send(
                    Message.obtain().apply {
                        what = 21
                        data = Bundle().apply {
                            putString("bindId", it.operationId)
                        }
                        replyTo = ready
                    }
                )
                VpnClient.handler.postDelayed(timeout, 5000L)
            } catch (_: RemoteException) {
                // If the send fails, ready is reported at once with an error reason and no timeout
                // is posted.
                it.reportReady(readyErrorReason = "ready_send_failed")
            }
        }
        // Log registration is best effort; a failed send is ignored.
        val logService = Messenger(service)
        try {
            logService.send(
                Message.obtain().apply {
                    what = 24
                    data = Bundle()
                    replyTo = LogHost.mine
                }
            )
        } catch (_: RemoteException) {
        }
        if (holder.attempt) {
            BoosterGlobals.logCallback?.invoke(Log.INFO, "VpnClient", "VPN bind retry connected; using VPN worker")
            val logger = BoosterGlobals.loggerImpl
            if (logger != null) {
                logger.i("VpnClient", "VPN bind retry connected; using VPN worker")
            } else {
                Log.i("VpnClient", "VPN bind retry connected; using VPN worker")
            }
        }
        if (VpnClient.handle != 0L) VpnClient.sendLookup(Messenger(service))
        val s = VpnClient.session ?: return
        if (!s.stopping && !s.timing.active) return
        VpnClient.sendSessionMessage(s, 3)
    }

    override fun onServiceDisconnected(name: ComponentName) {
        if (synchronized(VpnClient.lock) { VpnClient.vpnConnection === this }) {
            VpnClient.resetHostState()
        }
    }

    override fun onBindingDied(name: ComponentName) {
        handleBindingLost("binding_died")
    }

    override fun onNullBinding(name: ComponentName) {
        handleBindingLost("null_binding")
    }

    /**
     * Under the lock, a lost binding while a session exists or a receipt is owned is reported as
     * failed and the pending bind is dropped. Otherwise the bind is completed with an error
     * message. Host state is reset after the lock is released.
     */
    fun handleBindingLost(reason: String) {
        synchronized(VpnClient.lock) {
            if (VpnClient.vpnConnection !== this) return
            val session = holder.session
            session?.recordError(reason)
            VpnClient.unbindHost()
            if (VpnClient.session != null || VpnClient.ownsReceipt) {
                holder.session?.reportSummary("failed", null, null)
                VpnClient.pending = null
            } else {
                VpnClient.completeBind(holder, "VPN control binding lost")
            }
        }
        VpnClient.resetHostState()
    }
}
