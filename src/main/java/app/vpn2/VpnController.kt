/*
 * Holds the state of a VPN worker process: pending and active sessions, the last start id, and a
 * messenger whose main-looper handler feeds incoming commands to MessageDispatcher. Every event to
 * the client goes through sendMessage, which stamps the session's request id as "generation" so
 * the receiver can drop events of older sessions. A session ends through finishSession, which
 * marks it closing once, may send a message, and queues a SessionStopTask on the shared executor;
 * that task stops the tunnel and posts back to stopSession on the main thread, which sends the
 * final event and stops the service when the session is the pending one. The constructor publishes
 * this object as the process-wide instance and routes the global log callback to VpnLogHost.
 */
package app.vpn2

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import common.Holder
import app.ipc.MessageDispatcher
import metrics.MetricsBootstrap
import app.booster.metrics.NativeMonitor
import booster.request.NetworkManager
import booster.request.NetworkType
import app.bootstrap.CommonUtils
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture

class VpnController(val service: BoosterService) {
    /**
     * stopSession clears this and stops the service only when the stopping session is this one.
     */
    @Volatile
    var pendingSession: ServiceSession? = null
    /**
     * The session events are sent for; read from executor and main threads, hence volatile.
     */
    @Volatile
    var activeSession: ServiceSession? = null
    /**
     * Passed to stopSelfResult when the pending session stops.
     */
    var startId = 0
    @Volatile
    var lastGeneration = 0L
    @Volatile
    var lastBundle: Bundle? = null
    /**
     * Cancelled without interrupting by SessionStopTask before the last stats report.
     */
    var pendingFuture: ScheduledFuture<*>? = null
    @JvmField
    val handler = Handler(Looper.getMainLooper())
    val clientHolder = Holder()
    /**
     * Base map that collectStats overlays network facts on; reset to empty when the active session
     * is cleared.
     */
    @Volatile
    var extras: Map<String, Any?> = emptyMap()
    val messenger: Messenger

    init {
        lazy { collectStats() }
        messenger = Messenger(Handler(Looper.getMainLooper(), MessageDispatcher(this, 10)))
        // ready and instance are set only after the messenger is built, so code that reads them
        // finds a usable controller.
        ready = true
        instance = this
        BoosterGlobals.logCallback = VpnLogHost::offer
        HuHuSolteZo.context = service.applicationContext
        MetricsBootstrap.initialize()
    }

    /**
     * Ends with no code, an empty reason and notify false, so stopSession sends event 9.
     */
    fun endSession(session: ServiceSession) {
        finishSession(session, null, "")
    }

    /** The start id of the last start command taken on the worker path (the one stopSession uses). */
    var lastStartId: Int
        get() = startId
        set(value) {
            startId = value
        }

    /** The newest start generation accepted; BoosterService refuses starts that are not newer. */
    val generationHolder = GenerationHolder()

    /** Forwards an acceleration step of this worker to the host (HuHuSolteZo.notifyAccStep). */
    fun sendStep(msg: Int, code: Int, text: String) = notifyState(msg, code, text)

    /** Ends a session that a newer start replaced or whose host could not be reached. */
    fun releaseSession(session: ServiceSession) {
        endSession(session)
    }

    /** Attaches the host's messenger to session; false when the host is already gone. */
    fun bindHost(session: ServiceSession, host: Messenger): Boolean = attachMessenger(session, host)

    class GenerationHolder {
        @Volatile
        var value = 0L
    }

    /**
     * Synchronized so a forced report from SessionStopTask and any other report do not drain the
     * monitor at the same time.
     */
    @Synchronized
    fun reportStats(session: ServiceSession, force: Boolean) {
        if (activeSession != session) {
            return
        }
        val record = NativeMonitor.drain(session.action, force) ?: return
        val target = session.waiter.value as Messenger? ?: return
        // Each drained record goes to the client as its own event 13.
        for (entry in record.records) {
            val id = session.requestId
            val payload = Bundle()
            payload.putString("metric", entry.metric)
            payload.putString("message", entry.event)
            payload.putBundle("fields", CommonUtils.toBundle(entry.params))
            sendMessage(target, id, 13, payload)
        }
        // The summary event 14, with session fields, missing names and expected values, is skipped
        // only when nothing was drained and force is false.
        if (record.records.isNotEmpty() || record.session.isNotEmpty() || force) {
            val id = session.requestId
            val payload = Bundle()
            payload.putBundle("fields", CommonUtils.toBundle(record.session))
            payload.putStringArrayList("missing", ArrayList(record.missing))
            payload.putBundle("expected", CommonUtils.toBundle(record.expected))
            sendMessage(target, id, 14, payload)
        }
    }

    fun notifyState(msg: Int, code: Int = 0, text: String = "") {
        // Does nothing without an active session; a null client messenger makes sendMessage drop
        // the event.
        val active = activeSession ?: return
        val target = active.waiter.value as Messenger?
        val id = active.requestId
        val payload = Bundle()
        payload.putInt("code", code)
        payload.putString("message", text)
        sendMessage(target, id, msg, payload)
    }

    fun failSession(msg: Int, reason: String) {
        val active = activeSession ?: return
        // Ends the active session with msg as its code, so stopSession sends event 8.
        finishSession(active, msg, reason)
    }

    fun collectStats(): LinkedHashMap<String, Any?> {
        val current = extras
        val type = NetworkManager.getPrimaryNetworkName()
        val wifi = NetworkManager.getBestNetwork(NetworkType.WIFI)
        // -999 stands for the rssi when no Wi-Fi network is found.
        val rssi = if (wifi != null) wifi.signalStrength else -999
        val downstream = NetworkManager.getPrimaryBandwidth()
        // Needs both the flag and more than one active network; with the flag on and one network
        // this is false.
        val dualOk = NetworkManager.dualChannelEnabled && NetworkManager.activeNetworks.size > 1
        val merged = LinkedHashMap<String, Any?>(current)
        // These four keys are put last, so they win over same-named entries copied from extras.
        merged.putAll(
            mapOf(
                "booster_network_type" to type,
                "booster_wifi_rssi" to rssi,
                "booster_downstream_kbps" to downstream,
                "booster_dual_available" to dualOk
            )
        )
        return merged
    }

    fun reportError(msg: String?, metric: String?) {
        // Falls back to the pending session when none is active.
        val active = activeSession ?: pendingSession ?: return
        // Without a metric the session always ends; with one it ends only when the session's
        // action equals it and the session is the pending one, otherwise the call does nothing.
        if (metric == null || active.action == metric && active == pendingSession) {
            finishSession(active, null, "", msg)
            return
        }
    }

    fun attachMessenger(session: ServiceSession, messenger: Messenger): Boolean {
        // Links to death first, so a dead host returns false before the session is changed.
        val recipient = ProcessDeathRecipient(this, session, messenger)
        try {
            messenger.binder.linkToDeath(recipient, 0)
        } catch (e: RemoteException) {
            return false
        }
        val previous = session.waiter.value as Messenger?
        if (previous != null) {
            // the old binder may already be dead
            runCatching {
                previous.binder.unlinkToDeath(session.deathRecipient, 0)
            }
        }
        // The recipient and messenger are replaced together, so a later unlink uses the recipient
        // that matches the stored messenger.
        session.deathRecipient = recipient
        session.waiter.value = messenger
        return true
    }

    fun isActiveSession(id: String): Boolean {
        val session = activeSession
        // True only for a session that is both active and pending, not closing, and whose action
        // equals id.
        return session != null && session == pendingSession && !session.closing && session.action == id
    }

    fun reportMetric(metric: String?, name: String, params: Map<String, Any?>?) {
        val active = activeSession ?: return
        val target = active.waiter.value as Messenger? ?: return
        val id = active.requestId
        val payload = Bundle()
        payload.putString("metric", metric)
        payload.putString("message", name)
        // Map plus puts params last, so caller values override the collected stats on shared keys.
        payload.putBundle("fields", CommonUtils.toBundle(collectStats() + (params ?: emptyMap())))
        sendMessage(target, id, 11, payload)
    }

    fun finishSession(session: ServiceSession, code: Int?, reason: String, message: String? = null, notify: Boolean = false) {
        // Checking and setting closing under the session's lock makes teardown run once even when
        // several callers race; later calls return at once.
        synchronized(session) {
            if (session.closing) {
                return
            }
            session.closing = true
        }
        // The message goes out as event 10 only while the session is still active.
        if (message != null && activeSession == session) {
            val target = session.waiter.value as Messenger?
            val id = session.requestId
            val bundle = Bundle()
            bundle.putString("message", message)
            sendMessage(target, id, 10, bundle)
        }
        // The stop runs off the calling thread on the shared executor.
        BoosterExecutors.executor.execute(SessionStopTask(this, session, notify, code, message, reason))
    }

    companion object {
        @Volatile
        var instance: VpnController? = null

        /** This process's controller when it runs as the VPN worker; null elsewhere. */
        val current: VpnController? get() = instance
        @Volatile
        var ready = false
        /**
         * Created on first use; one thread, so scheduled jobs run one at a time.
         */
        val scheduler: Lazy<ScheduledExecutorService> = lazy { Executors.newSingleThreadScheduledExecutor() }

        /** This worker process's instance id (a random UUID, made once), sent with the ready ack 22. */
        val lazyValue: Lazy<Any?> = lazy(ValueProvider(0))

        @JvmStatic
        fun stopSession(session: ServiceSession, notify: Boolean, code: Int?, controller: VpnController, message: String?, reason: String?) {
            val client = session.waiter.value as Messenger?
            if (client != null) {
                // the client binder may already be dead
                runCatching {
                    client.binder.unlinkToDeath(session.deathRecipient, 0)
                }
            }
            // notify wins over code: notify true gives 23, else a code gives 8, else 9;
            // failSession(5, "x") without notify gives 8 with code 5.
            val what = if (notify) 23 else if (code != null) 8 else 9
            val target = session.waiter.value as Messenger?
            val id = session.requestId
            val bundle = Bundle()
            if (code != null) {
                bundle.putInt("code", code)
            }
            // message takes precedence; reason is the fallback text.
            bundle.putString("message", message ?: reason)
            sendMessage(target, id, what, bundle)
            // Only the session that holds the service stops it, so a replaced session leaves the
            // newer one running.
            if (controller.pendingSession == session) {
                controller.pendingSession = null
                controller.service.stopForeground(true)
                // Under the Android Service contract, stopSelfResult stops the service only if
                // startId is still the latest start id it received.
                controller.service.stopSelfResult(controller.startId)
            }
        }

        @JvmStatic
        fun sendMessage(messenger: Messenger?, generation: Long, message: Int, payload: Bundle) {
            // A null messenger drops the event silently.
            if (messenger == null) {
                return
            }
            // The generation key is written into the caller's bundle, so the bundle is changed
            // even when sending fails.
            payload.putLong("generation", generation)
            try {
                val outgoing = Message.obtain()
                outgoing.what = message
                outgoing.data = payload
                outgoing.replyTo = null
                messenger.send(outgoing)
            } catch (e: RemoteException) {
                val s = "VPN event $message not delivered: $e"
                BoosterGlobals.logCallback?.invoke(5, "VpnWorker", s)
                val logger = BoosterGlobals.logger
                if (logger != null) {
                    logger.w("VpnWorker", s)
                } else {
                    Log.w("VpnWorker", s)
                }
            }
        }
    }
}
