package app.vpn2

import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Messenger
import android.content.ServiceConnection
import app.booster.metrics.SessionTracker
import app.bootstrap.CommonUtils
import app.network.callback.BindHolder
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import java.io.File

/**
 * This process's side of the VPN worker. HuHuSolteZo.setup turns remote mode on when
 * BoosterService is declared in another process than the app; the tunnel, route probing and
 * dual-channel handling then run in that worker, and this process only talks to it through
 * Messenger. The other names for the mode flag are the ones the SDK's callers read.
 */
object VpnClient {
    @JvmField
    val instance: VpnClient = this

    /** Guards the worker connection state; setup also takes the object's own monitor. */
    @JvmField
    val lock = Any()

    @Volatile
    var isRemote = false

    val isRemoteEnabled: Boolean get() = isRemote
    val remoteEnabled: Boolean get() = isRemote
    val active: Boolean get() = isRemote
    val useVpnWorker: Boolean get() = isRemote

    /** The worker's control messenger while this process is bound to it. */
    @Volatile
    var host: Messenger? = null

    val isVpnConnected: Boolean get() = host != null

    /** The native core version the worker reported, for reports sent from this process. */
    @Volatile
    var coreVersion: String? = null

    /** The external id and backend session id whose start receipt is awaited; read under instance's monitor. */
    var pendingReceipt: Pair<String, String>? = null

    /** Set by the start that claimed the backend, with an empty backend id until it is known. */
    var backendOwner: Pair<String, String>?
        get() = pendingReceipt
        set(value) {
            pendingReceipt = value
        }

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun getMainHandler(): Handler = handler

    /** The worker session this process follows: started here or adopted from a lookup (19). */
    @JvmField
    @Volatile
    var activeSession: BoosterSession? = null

    /** The connection of the worker's control binding in use; a callback of another one is stale. */
    @Volatile
    var vpnConnection: ServiceConnection? = null

    /** The control bind in progress, dropped when it fails. */
    @Volatile
    var pending: BindHolder? = null

    /** Set once the start receipt task runs for the worker's idle answer (ServiceMessageHandler). */
    @Volatile
    var ownsReceipt = false

    /** Token of the pending lookup (the running discovery's id); 0 when none is pending. */
    val handle: Long get() = RemoteClientState.discoveryId

    /** Whether the worker holding [session] is still alive (its control binder answers). */
    @JvmStatic
    fun isSessionLive(session: BoosterSession): Boolean =
        (session.host ?: host)?.binder?.isBinderAlive == true

    /** Whether [session]'s start intent went out to the worker (launchSession). */
    @JvmStatic
    fun started(session: BoosterSession): Boolean = session.launched

    /**
     * Starts [session] in the VPN worker (ConnectTask runs it on the serial executor). The start
     * intent built for the game goes to the worker's BoosterService with what its worker path
     * reads: this process's reply messenger (host), the session id [tag], the worker generation,
     * the settings snapshot, the backend id, the start time [startTime] and the path of the config
     * written in the session's directory. The worker answers 15, confirmed here with 16
     * (onWorkerReply); a start that makes no progress within 15 s is aborted (StateCheckTask).
     */
    @JvmStatic
    fun launchSession(startTime: Long, tag: String, session: BoosterSession) {
        if (activeSession !== session || session.stopping) return
        val context = HuHuSolteZo.context
        val intent = Intent(session.startIntent ?: Intent())
        intent.setClass(context, BoosterService::class.java)
        intent.putExtra("host", replyMessenger)
        intent.putExtra("acc_session_id", tag)
        intent.putExtra("generation", session.generation)
        intent.putExtra("backend", session.backend)
        intent.putExtra("started", startTime)
        session.directory?.let { intent.putExtra("config", File(it, "config.json").absolutePath) }
        try {
            intent.putExtra("snapshot", CommonUtils.buildConfigBundle())
            session.launched = true
            session.timing.refreshTimestamp()
            handler.postDelayed(StateCheckTask(session, 0), 15000L)
            if (Build.VERSION.SDK_INT >= 26) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }
        } catch (e: RuntimeException) {
            abortSession("worker_start_failed", session)
        }
    }

    /** Sends [what] with [session]'s generation and this process's settings to the worker. */
    fun sendSessionMessage(session: BoosterSession, what: Int) = sendCommand(session, what)

    /**
     * Gives up [session] while it is still the active one: its error is recorded, the worker is
     * asked to stop it (3), it is ended here and the start fails with [reason].
     */
    @JvmStatic
    fun abortSession(reason: String, session: BoosterSession) {
        if (activeSession !== session) return
        SessionTracker.markSessionError(session.startedAt, session.id, reason, false)
        session.stopping = true
        sendSessionMessage(session, 3)
        endSession(session)
        HuHuSolteZo.notifyAccFail(10040, reason, session.id)
    }

    /** Tells the host's listeners that [session]'s running acceleration was interrupted. */
    @JvmStatic
    fun notifyAccInterrupt(reason: String, session: BoosterSession) {
        for (listener in HuHuSolteZo.boosterListeners) {
            listener.onAccInterrupt(session.id, 10040, reason)
        }
    }

    /** Ends [session] in this process: it stops being the active session and its pending request is dropped. */
    fun endSession(session: BoosterSession) {
        synchronized(lock) {
            if (activeSession === session) activeSession = null
        }
        session.timing.clear()
    }

    /** Forgets the worker's control messenger, as after a lost binding; a new lookup is needed. */
    fun resetHostState() {
        synchronized(lock) {
            host = null
            RemoteClientState.discoveryOk = false
        }
    }

    /** Unbinds the control connection in use. */
    fun unbindHost() {
        val connection = vpnConnection ?: return
        vpnConnection = null
        try {
            HuHuSolteZo.context.unbindService(connection)
        } catch (e: IllegalArgumentException) {
            // not bound any more
        }
    }

    /** Ends the bind [holder] stands for; with an error the waiting discovery fails with it. */
    fun completeBind(holder: BindHolder, error: String?) {
        if (pending === holder) pending = null
        if (error != null) holder.session?.reportSummary("failed")
        handler.post { finishDiscovery(error) }
    }
}
