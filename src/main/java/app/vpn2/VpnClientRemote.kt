package app.vpn2

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import app.booster.metrics.SessionTracker
import app.bootstrap.CommonUtils
import app.booster5.BoosterSettings
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.BoosterGlobals
import java.io.File
import app.network.callback.BindHolder
import booster.request.DelayedTask
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import com.seldenia.booster.BoosterService
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.MainProcessBoosterService

/**
 * The SDK's calls on [VpnClient] (HuHuSolteZo, DelayedTask): the worker session this process
 * follows, the discovery of the worker's session (bind, lookup 18, reply 19), stop (3) and command
 * (4) messages, the backend ownership receipt and the main-process fallback service. Kept beside
 * VpnClient, as extensions, because they need the SDK's own classes.
 */
internal object RemoteClientState {
    var session: BoosterSession?
        get() = VpnClient.activeSession
        set(value) {
            VpnClient.activeSession = value
        }

    @Volatile
    var discoveryStarted = false

    @Volatile
    var backendStopPending = false

    @Volatile
    var discoveryOk = false

    @Volatile
    var discoveryId = 0L
    var discoverySeq = 0L

    /** Waiters of [awaitReady]; guarded by VpnClient.lock. */
    val discoveryCallbacks = ArrayList<(String?) -> Unit>()

    var fallbackDeclared: Boolean? = null

    val receipts: ReceiptStore by lazy { ReceiptStore(HuHuSolteZo.context.noBackupFilesDir) }

    val replyMessenger: Messenger by lazy { Messenger(Handler(Looper.getMainLooper(), ::onWorkerReply)) }
}

/** The worker's session this process follows (remote mode only). */
var VpnClient.session: BoosterSession?
    get() = RemoteClientState.session
    set(value) {
        RemoteClientState.session = value
    }

/** HuHuSolteZo's name for [session]. */
val VpnClient.currentSession: BoosterSession? get() = RemoteClientState.session

/**
 * This process's messenger for the worker's replies. A lookup (18) sent with it makes it the
 * worker session's host, and the worker takes stop (3) and command (4) messages only with that
 * replyTo.
 */
val VpnClient.replyMessenger: Messenger get() = RemoteClientState.replyMessenger

/** The worker's control messenger (DelayedTask's name for host). */
val VpnClient.serviceMessenger: Messenger? get() = host

/** The worker answered the running discovery that its session is in transition. */
val VpnClient.discoveryStarted: Boolean get() = RemoteClientState.discoveryStarted

/** A stop was sent to the worker and no settled lookup answer has come since. */
val VpnClient.backendStopPending: Boolean get() = RemoteClientState.backendStopPending

/** Whether a lookup has been answered since the worker's control binding was last lost. */
val VpnClient.discoveryOk: Boolean get() = RemoteClientState.discoveryOk

/** Token of the discovery in progress; 0 when none runs. */
val VpnClient.discoveryId: Long get() = RemoteClientState.discoveryId

val VpnClient.discoveryCallbacks: MutableList<(String?) -> Unit> get() = RemoteClientState.discoveryCallbacks

/**
 * Runs [callback] once the VPN client can be used: at once (with null) in-process, else when the
 * worker answered a lookup (its session, if any, adopted), or with the error that ended the wait.
 * Only the first waiter starts a discovery; later ones queue behind it.
 */
fun VpnClient.awaitReady(callback: (String?) -> Unit) {
    var token = 0L
    val ready = synchronized(lock) {
        if (remoteEnabled && !RemoteClientState.discoveryOk) {
            RemoteClientState.discoveryCallbacks.add(callback)
            if (RemoteClientState.discoveryId == 0L) token = nextDiscoveryId()
            false
        } else {
            true
        }
    }
    // The discovery runs outside the lock: a failure tells the waiters at once.
    if (token != 0L) runDiscovery(token)
    if (ready) callback(null)
}

private fun nextDiscoveryId(): Long {
    RemoteClientState.discoverySeq += 1
    RemoteClientState.discoveryId = RemoteClientState.discoverySeq
    return RemoteClientState.discoveryId
}

/**
 * Looks up the worker's session: binds the worker's control endpoint if needed and sends the
 * lookup; DelayedTask ends the discovery after 10 s without an answer.
 */
fun VpnClient.discover() {
    runDiscovery(synchronized(lock) { nextDiscoveryId() })
}

private fun runDiscovery(token: Long) {
    RemoteClientState.discoveryStarted = false
    VpnClient.handler.postDelayed(DelayedTask(token, 1), 10000L)
    val worker = VpnClient.host
    if (worker != null) {
        VpnClient.sendLookup(worker)
        return
    }
    val context = HuHuSolteZo.context
    // A new control connection replaces the one in use; callbacks of the old one are stale.
    val connection = VpnServiceConnection(BindHolder(null, false))
    synchronized(VpnClient.lock) {
        VpnClient.unbindHost()
        VpnClient.vpnConnection = connection
    }
    val bound = try {
        context.bindService(
            Intent(context, BoosterService::class.java).setAction("huhu.booster.BIND_CONTROL"),
            connection,
            Context.BIND_AUTO_CREATE,
        )
    } catch (e: SecurityException) {
        false
    }
    if (!bound) synchronized(VpnClient.lock) { if (VpnClient.vpnConnection === connection) VpnClient.vpnConnection = null }
    if (!bound) VpnClient.handleDiscoveryFailure("VPN worker bind failed")
}

/** Asks the worker (message 18) for its session under the running discovery's token. */
fun VpnClient.sendLookup(worker: Messenger) {
    val token = RemoteClientState.discoveryId
    if (token == 0L) return
    try {
        worker.send(Message.obtain().apply {
            what = 18
            data = Bundle().apply { putLong("lookup", token) }
            replyTo = RemoteClientState.replyMessenger
        })
    } catch (e: RemoteException) {
        handleDiscoveryFailure("VPN session lookup send failed")
    }
}

fun VpnClient.handleDiscoveryFailure(error: String) = finishDiscovery(error)

/** Ends the discovery in progress and tells every waiter its outcome (null = ready). */
fun VpnClient.finishDiscovery(error: String?) {
    val waiters = synchronized(lock) {
        RemoteClientState.discoveryId = 0L
        RemoteClientState.discoveryOk = error == null && host != null
        val copy = ArrayList(RemoteClientState.discoveryCallbacks)
        RemoteClientState.discoveryCallbacks.clear()
        copy
    }
    for (waiter in waiters) waiter(error)
}

/**
 * The worker's replies: 19 answers a lookup (in transition: asked again in 250 ms; an error ends
 * the discovery; a running session is adopted as this process's acceleration session; none: the
 * worker is idle), 20 tells that the session's tunnel is connected.
 */
private fun onWorkerReply(msg: Message): Boolean {
    if (msg.sendingUid != Process.myUid()) return true
    val data = msg.data
    when (msg.what) {
        19 -> {
            val token = RemoteClientState.discoveryId
            if (token == 0L || token != data.getLong("lookup")) return true
            if (data.getBoolean("transitioning")) {
                RemoteClientState.discoveryStarted = true
                VpnClient.handler.postDelayed(DelayedTask(token, 2), 250L)
                return true
            }
            RemoteClientState.backendStopPending = false
            val error = data.getString("error")
            if (error != null) {
                VpnClient.handleDiscoveryFailure(error)
                return true
            }
            if (data.containsKey("id")) {
                val id = requireNotNull(data.getString("id"))
                HuHuSolteZo.adoptVpnSession(data)
                // A session is installed only when a start time is known.
                HuHuSolteZo.sessionGeneration(id)?.let { startedAt ->
                    val adopted = BoosterSession(id, data.getLong("generation"), null, data.getString("backend").orEmpty(), startedAt)
                    adopted.ready = true
                    RemoteClientState.session = adopted
                }
            }
            VpnClient.finishDiscovery(null)
        }
        15 -> {
            // The worker took a start intent: confirmed with 16 when it is the session launched
            // here (same generation, not yet confirmed), else refused with 3.
            val worker = msg.replyTo ?: return true
            val generation = data.getLong("generation")
            val session = RemoteClientState.session
            val confirmed = session != null && session.generation == generation &&
                !session.timing.active && VpnClient.started(session)
            if (confirmed && session != null) {
                session.host = worker
                session.timing.complete()
            }
            try {
                worker.send(Message.obtain().apply {
                    what = if (confirmed) 16 else 3
                    this.data = Bundle().apply {
                        putLong("generation", generation)
                        putBoolean("dual", NetworkManager.dualEnabled)
                        putBoolean("kcp", NetworkManager.kcpEnabled)
                    }
                    replyTo = RemoteClientState.replyMessenger
                })
                // A worker that dies with the session running is handled as a lost VPN process.
                if (confirmed && session != null) {
                    worker.binder.linkToDeath({ BoosterExecutors.serialExecutor.execute(StateCheckTask(session, 3)) }, 0)
                }
            } catch (e: RemoteException) {
                if (confirmed && session != null) BoosterExecutors.worker.execute(StateCheckTask(session, 1))
            }
        }
        5, 6, 7, 8, 9, 11, 13, 23 -> {
            val what = msg.what
            BoosterExecutors.serialExecutor.execute { onWorkerEvent(what, data) }
        }
        20 -> {
            val current = RemoteClientState.session ?: return true
            if (current.generation == data.getLong("generation")) current.connected.countDown()
        }
    }
    return true
}

/**
 * The worker's events for the session this process follows (same generation), told here as the
 * in-process service tells them: 5 a step, 6 the setup progress, 7 the tunnel is up (the start
 * succeeds here and the ready time goes back as 17, which the worker answers with 20), 8 a failure
 * with its code, 9 and 23 the worker ended the session (a stop this process asked for, else a
 * running acceleration is interrupted and a starting one fails), 11 and 13 metric reports.
 */
private fun onWorkerEvent(what: Int, data: Bundle) {
    val session = RemoteClientState.session ?: return
    if (session.generation != data.getLong("generation")) return
    val code = data.getInt("code")
    val message = data.getString("message").orEmpty()
    when (what) {
        5 -> HuHuSolteZo.notifyAccStep(code, message, session.id)
        6 -> {
            HuHuSolteZo.xrayConfigProgress = code
            HuHuSolteZo.notifyProgress(session.id)
        }
        7 -> {
            val claimed = HuHuSolteZo.completeAccSuccess(session.id) {
                session.ready = true
                !session.stopping
            }
            if (!claimed) {
                session.stopping = true
                VpnClient.sendCommand(session, 3)
                VpnClient.endSession(session)
                return
            }
            val worker = session.host ?: VpnClient.host ?: return
            try {
                worker.send(Message.obtain().apply {
                    this.what = 17
                    this.data = Bundle().apply {
                        putLong("generation", session.generation)
                        putLong("readyWallMs", System.currentTimeMillis())
                    }
                    replyTo = RemoteClientState.replyMessenger
                })
            } catch (e: RemoteException) {
            }
        }
        8 -> {
            VpnClient.endSession(session)
            HuHuSolteZo.notifyAccFail(code, message, session.id)
        }
        9, 23 -> {
            VpnClient.endSession(session)
            if (session.stopping) return
            if (session.ready) {
                VpnClient.notifyAccInterrupt(message, session)
            } else {
                SessionTracker.markSessionError(session.startedAt, session.id, message, false)
                HuHuSolteZo.notifyAccFail(10040, message, session.id)
            }
        }
        11, 13 -> reportWorkerMetric(data)
    }
}

/** A metric the worker reported (message 11, or 13 from its native monitor), sent on here by its metric name. */
private fun reportWorkerMetric(data: Bundle) {
    val event = data.getString("message") ?: return
    @Suppress("UNCHECKED_CAST")
    val fields = CommonUtils.bundleToMap(data.getBundle("fields")) as Map<String, Any>
    when (data.getString("metric")) {
        "endpoint" -> ReportDispatcher.reportEndpointMonitor(event, fields)
        "link" -> ReportDispatcher.reportLinkMonitor(event, fields)
        "route" -> ReportDispatcher.reportNetworkRouteMonitor2(event, fields)
        "traffic" -> ReportDispatcher.reportTrafficMonitor2(event, fields)
        else -> ReportDispatcher.reportDefaultMonitor2(event, fields)
    }
}

/** A VPN operation's failure, as the worker-ready report sends it. */
fun VpnClient.reportVpnOperation(phase: String, errorReason: String, message: String?, extra: Map<String, Any>?) {
    val params = HashMap<String, Any>()
    params["booster_phase"] = phase
    params["booster_end_reason"] = "failed"
    params["booster_error_reason"] = errorReason
    if (message != null) params["booster_msg"] = message
    if (extra != null) params.putAll(extra)
    ReportDispatcher.reportDefaultMonitor2("huhubooster.vpn_operation_result", params)
}

/**
 * Asks the worker to stop the session [id] (any session for null) by its generation, as the
 * worker's message 3 takes it. The session stays current, marked stopping, until it ends.
 */
fun VpnClient.stopSession(id: String?) {
    val current = RemoteClientState.session ?: return
    if (id != null && current.id != id) return
    current.stopping = true
    RemoteClientState.backendStopPending = true
    sendCommand(current, 3)
}

/**
 * Sends [what] for [session] to the worker with its generation and this process's dual-channel
 * and KCP settings (message 4 applies them to the worker's active session).
 */
fun VpnClient.sendCommand(session: BoosterSession, what: Int) {
    val target = session.host ?: host ?: return
    val data = Bundle()
    data.putLong("generation", session.generation)
    data.putBoolean("dual", NetworkManager.dualEnabled)
    data.putBoolean("kcp", NetworkManager.kcpEnabled)
    try {
        target.send(Message.obtain().apply {
            this.what = what
            this.data = data
            replyTo = RemoteClientState.replyMessenger
        })
    } catch (e: RemoteException) {
    }
}

/**
 * The stop receipt a backend session leaves under noBackupFilesDir, shared by the app's processes:
 * a start may claim the backend only when no receipt stands or it can be cleared.
 */
fun VpnClient.backendOwnership(): ReceiptStore = RemoteClientState.receipts

/**
 * Whether the app declares the main-process fallback service (MainProcessBoosterService): the SDK
 * then starts its VPN service in the app's own process after loading the native code there,
 * instead of using a separate worker process.
 */
fun VpnClient.useFallbackService(): Boolean = synchronized(RemoteClientState) {
    RemoteClientState.fallbackDeclared ?: run {
        val context = HuHuSolteZo.context
        val declared = try {
            context.packageManager.getServiceInfo(ComponentName(context, MainProcessBoosterService::class.java), 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
        RemoteClientState.fallbackDeclared = declared
        declared
    }
}

/**
 * Starts the fallback service for [sessionId]: [start] loads the native code here, writes [config]
 * and starts [intent]'s service, all in this process, so there is no worker to hand anything to;
 * what [start] throws reaches the caller, which fails the session.
 */
fun VpnClient.startFallback(intent: Intent, sessionId: String, config: String, start: () -> Unit) {
    // In remote mode there is a worker: the start is handed to it.
    if (isRemote) {
        startRemote(intent, sessionId, config)
        return
    }
    start()
}

/**
 * Remote mode's start of [sessionId]: [config] is written to config.json in the cache directory
 * (the worker gets that directory in its snapshot and the file's path in its intent), the worker
 * session becomes the one this process follows and ConnectTask launches it in the worker.
 */
fun VpnClient.startRemote(intent: Intent, sessionId: String, config: String) {
    val localGeneration = requireNotNull(HuHuSolteZo.sessionGeneration(sessionId))
    val dir = requireNotNull(BoosterSettings.cacheDir)
    BoosterGlobals.writeFileIfChanged(File(dir, "config.json"), config)
    val startTime = HuHuSolteZo.accSessionManager.find(sessionId)?.startedAt ?: SystemClock.elapsedRealtime()
    // The worker takes only a generation newer than every one it saw; the since-boot clock is
    // shared by the app's processes.
    val session = BoosterSession(sessionId, SystemClock.elapsedRealtime(), dir, intent.getStringExtra("backend"), localGeneration)
    session.startIntent = intent
    synchronized(lock) { activeSession = session }
    ConnectTask(startTime, sessionId, session, 0).run()
}
