// Roles of ServiceMessageHandler that nothing builds or calls, set aside unchanged (out of the build).
package app.vpn2

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Process
import android.os.RemoteException
import android.util.Log
import app.booster.metrics.MetricsCollector
import booster.request.DelayedTask
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import io.bidmachine.media3.exoplayer.l0
import java.util.ArrayDeque
import java.util.concurrent.atomic.AtomicBoolean
import tasks.GuardedTask

/**
 * Dispatches incoming IPC messages by kind; only kind 0 acts, and any other kind just consumes the
 * message.
 */
class ServiceMessageHandlerRoles(val kind: Int) {
    fun handleMessage(msg: Message): Boolean {
        when (kind) {
            0 -> {
                // Messages from another uid are dropped, so only this app's own processes can
                // drive session state.
                if (msg.sendingUid != Process.myUid()) return true
                val data = msg.data
                when (msg.what) {
                    // Status query. The reply is 16 only when the generation matches the current
                    // session, its timing is inactive and VpnClient.started agrees; otherwise it
                    // is 3. For example, generation 7 asked while the session is at 8 gets 3.
                    15 -> {
                        val gen = data.getLong("generation")
                        val session = VpnClient.session
                        val wasOn = session != null &&
                            session.generation == gen &&
                            !session.timing.active &&
                            VpnClient.started(session)
                        // Timing is completed before the reply goes out. If the send then fails
                        // with RemoteException, a StateTask with code 1 for that session runs on
                        // the worker executor.
                        if (wasOn && session != null) session.timing.complete()
                        try {
                            msg.replyTo!!.send(
                                Message.obtain().apply {
                                    what = if (wasOn) 16 else 3
                                    this.data = Bundle().apply {
                                        putLong("generation", gen)
                                        putBoolean("dual", NetworkManager.dualEnabled)
                                        putBoolean("kcp", NetworkManager.kcpEnabled)
                                    }
                                    // The reply carries this client's messenger so the other side
                                    // can answer back.
                                    this.replyTo = VpnClient.replyMessenger
                                }
                            )
                        } catch (_: RemoteException) {
                            if (wasOn && session != null) {
                                BoosterExecutors.worker.execute(StateTask(session, 1))
                            }
                        }
                    }
                    // Counts down the connected latch only for a matching generation, so a signal
                    // tagged with another generation releases nothing. Repeats are harmless
                    // because the latch starts at one.
                    20 -> {
                        val session = VpnClient.session ?: return true
                        if (session.generation == data.getLong("generation")) {
                            session.connected.countDown()
                        }
                    }
                    19 -> {
                        // Lookup replies must match the outstanding handle. Zero means no lookup
                        // is pending, and replies for any other handle are ignored.
                        if (VpnClient.handle == 0L) return true
                        if (VpnClient.handle != data.getLong("lookup")) return true
                        val error = data.getString("error")
                        // While the peer is transitioning the result is deferred: hostLanded is
                        // set and a DelayedTask for the same handle is posted 250 ms later.
                        if (data.getBoolean("transitioning")) {
                            VpnClient.hostLanded = true
                            VpnClient.handler.postDelayed(
                                DelayedTask(VpnClient.handle, 2),
                                250L
                            )
                            return true
                        }
                        // With neither an error nor an id, discovery is skipped for this handle. A
                        // background GuardedTask starts only when ownsReceipt was not yet set, and
                        // the flag is set first.
                        if (error == null && !data.containsKey("id")) {
                            VpnClient.skipDiscovery = VpnClient.handle
                            if (!VpnClient.ownsReceipt) {
                                VpnClient.ownsReceipt = true
                                BoosterExecutors.background.execute(GuardedTask(AtomicBoolean(), 2))
                            }
                            return true
                        }
                        if (error != null) {
                            VpnClient.handleDiscoveryFailure(error)
                            return true
                        }
                        // Past the two checks above, the reply has no error and contains the id
                        // key.
                        val id = requireNotNull(data.getString("id"))
                        HuHuSolteZo.adoptVpnSession(data)
                        val generation = data.getLong("generation")
                        val backend = data.getString("backend").orEmpty()
                        // A session is rebuilt only when sessionGeneration yields a start time for
                        // the id. It has no directory and is marked ready without waiting for a
                        // ready report.
                        HuHuSolteZo.sessionGeneration(id)?.let { startedAt ->
                            val session = BoosterSession(id, generation, null, backend, startedAt)
                            session.ready = true
                            VpnClient.session = session
                            com.bumptech.glide.f.D(id)
                        }
                        // finishDiscovery runs whether or not a session was adopted.
                        VpnClient.finishDiscovery(null)
                    }
                    else -> {
                        val what = msg.what
                        // Messages 11, 13 and 14 each need a permit from hostPermits. When none is
                        // free, the message is dropped and recorded as host_queue_full. Other
                        // codes go to the worker executor without a permit, with the counted flag
                        // passed along.
                        val counted = what == 11 || what == 13 || what == 14
                        if (counted && !VpnClient.hostPermits.tryAcquire()) {
                            MetricsCollector.record(ReportDispatcher.ipc, "vpn_ipc", "host_queue_full")
                        } else {
                            BoosterExecutors.worker.execute(l0(what, data, counted))
                        }
                    }
                }
            }
        }
        return true
    }
}
