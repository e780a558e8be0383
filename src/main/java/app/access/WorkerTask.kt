package app.access

import ads.banner.MaxBannerAd
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Network
import android.os.Messenger
import android.util.Log
import app.booster5.BoosterSettings
import app.bootstrap.CommonUtils
import app.concurrent.Deferred
import app.concurrent.ResultCallback
import app.core.TaggedWrapper
import app.display.DisplayUtils
import app.download.DownloadManager2
import app.download.DownloadRequest
import app.download.DownloadResult
import app.events.EventLogger
import app.experiment.ExpTask
import app.functions.Action
import app.media.Callback2
import app.media.PlayerState
import app.media.Subscriber
import app.network.NetworkState
import app.state.StateHolder
import app.store.Chain
import app.system.NetworkInfoReader
import app.vpn2.ProcessLockManager
import app.vpn2.ServiceSession
import app.vpn2.VpnController
import booster.request.NetworkManager
import booster.request.RouteProbeManager
import com.applovin.mediation.ads.MaxAdView
import com.seldenia.booster.tuns.SocksTun
import com.seldenia.booster.utils.BoosterGlobals
import io.bidmachine.media3.common.util.Util
import java.io.File
import java.io.IOException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

/**
 * kind picks the job, and first, second and third are cast to that job's types, so a mismatched
 * argument throws ClassCastException.
 */
class WorkerTask(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {

    constructor(stopped: AtomicBoolean, callback: ResultCallback, action: Action) :
            this(2, stopped, callback, action)

    override fun run() {
        when (kind) {
            // Re-check the host after a network change, if the change is still current
            0 -> {
                val config = first as AccessConfigProvider
                val state = second as NetworkState
                val cm = third as ConnectivityManager
                // The generation is checked before the host read so that a change already
                // superseded skips the read.
                synchronized(config.networkLock) {
                    if ((state.generation as Number).toLong() != config.networkVersion) return
                }

                var resolved: String? = null
                try {
                    resolved = NetworkInfoReader.read()
                    if (!NetworkInfoReader.isValid(resolved)) resolved = null
                } catch (e: Exception) {
                    resolved = null
                }

                // The read ran outside the lock, so the generation is checked again before
                // anything is written.
                synchronized(config.networkLock) {
                    if ((state.generation as Number).toLong() != config.networkVersion) return
                    config.lastVersion = null
                    // The resolved host is cached only if the active network and its link
                    // properties still match the snapshot. Otherwise cachedHost is left as it was.
                    if (cm.getActiveNetwork() == state.network &&
                        cm.getLinkProperties(state.network as Network?) == state.linkProperties
                    ) {
                        config.cachedHost = resolved
                    }
                }
            }
            1 -> {
                val stopped = first as AtomicBoolean
                val callback = second as ResultCallback
                val action = third as Action
                // stopped is read once before the action runs, so setting it later does not
                // suppress the callback.
                if (!stopped.get()) {
                    try {
                        callback.onResult(action.invoke())
                    } catch (e: Throwable) {
                        callback.onError(e)
                    }
                }
            }
            2 -> {
                val stopped = first as AtomicBoolean
                val callback = second as ResultCallback
                val action = third as Action
                if (!stopped.get()) {
                    try {
                        callback.onResult(action.invoke())
                    } catch (e: Throwable) {
                        callback.onError(e)
                    }
                }
            }
            // Request finished: drop it and notify the listeners
            3 -> {
                val manager = first as DownloadManager2
                val task = second as Deferred
                val lock = third as DownloadResult
                // An interrupted wait or an ExecutionException leaves success as true.
                var success = true
                try {
                    success = task.future.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(manager.lock) {
                    val identity = com.bumptech.glide.f.s(lock.token)
                    val key = identity.key
                    // The entry is removed only if it is this same request, so a newer request
                    // stored under the same key stays.
                    if (manager.findRequest(key) === lock) {
                        manager.removeRequest(key)
                    }
                    EventLogger.get().javaClass
                    // Listeners are called while manager.lock is held.
                    val iter = manager.listeners.iterator()
                    while (iter.hasNext()) {
                        iter.next().onComplete(identity, success)
                    }
                }
            }
            4 -> {
                val bar = first as StateHolder
                val field = second as DownloadRequest
                val served = third as TaggedWrapper
                val player = bar.manager as DownloadManager2
                player.register(field, served)
            }
            5 -> {
                val watcher = first as MaxBannerAd
                val player = second as MaxAdView
                val planner = third as Action
                // Runs only while the banner is alive and still shows this view. A view that was
                // replaced or destroyed is ignored.
                if (!watcher.destroyed && watcher.maxAdView === player) {
                    planner.invoke()
                }
            }
            6 -> {
                val consumer = first as Subscriber
                val task = second as Runnable
                val thrown = third
                Util.e(consumer, task, thrown)
            }
            7 -> {
                val code = first as PlayerState
                val message = second as Subscriber
                val exception = third as Callback2
                Util.d(code, message, exception)
            }
            8 -> {
                val session = first as ServiceSession
                val messenger = second as Messenger
                val controller = third as VpnController
                val waiting = session.waiter
                // The session is closed only when c is also null after b is cleared.
                if (waiting.b(messenger)) {
                    waiting.b = null
                    if (waiting.c == null) {
                        controller.closeSession(session)
                    }
                }
            }
            // Bootstrap the VPN worker and start the service
            9 -> {
                val session = first as ServiceSession
                val controller = second as VpnController
                val intent = third as Intent
                // A session that is already closing never becomes the active one.
                if (session.closing) return
                controller.activeSession = session
                lateinit var error: Exception
                // Set when the failure happened before the service start
                var bootstrapFailed = false
                try {
                    try {
                        // A null connection means another process holds the lock under
                        // noBackupFilesDir.
                        session.serviceConnection = ProcessLockManager.acquire(
                            controller.service.noBackupFilesDir
                        )
                        if (session.serviceConnection == null) {
                            throw IllegalStateException("VPN tunnel already reserved by another process")
                        }
                        val bundle = intent.getBundleExtra("snapshot")
                            ?: throw IllegalArgumentException("Required value was null.")
                        try {
                            val root = bundle.getString("root")
                                ?: throw IllegalArgumentException("Required value was null.")
                            BoosterSettings.cacheDir = File(root)
                            if (!SocksTun.isInit()) {
                                SocksTun.init()
                            }
                        } catch (e: Exception) {
                            controller.failSession(10020, e.toString())
                            return
                        }
                        CommonUtils.restoreConfig(bundle)
                        val extras = CommonUtils.bundleToMap(bundle.getBundle("context"))
                        controller.extras = extras
                        val persisted = controller.lastBundle
                        // The persisted bundle is used only if it was stored for this session's
                        // requestId. Otherwise the incoming bundle is used.
                        val effectiveState = if (persisted != null && controller.lastGeneration == session.requestId) persisted else null
                        val merged = effectiveState ?: bundle
                        val connectivityManager = NetworkManager.connectivityManager
                        NetworkManager.kcpSendEnabled = merged.getBoolean("kcp")
                        NetworkManager.setDualChannelEnabled(merged.getBoolean("dual"))
                        NetworkManager.registerCallback()
                        RouteProbeManager.updateProbeTarget(BoosterSettings.retryCount, BoosterSettings.statusMessage)
                        controller.notifyState(5, 1101, "VPN process received start")
                    } catch (e: Exception) {
                        error = e
                        bootstrapFailed = true
                    }
                    // The service is launched only after a complete bootstrap, and a successful
                    // launch returns.
                    if (!bootstrapFailed) {
                        try {
                            controller.service.launch(intent, session.action)
                            return
                        } catch (e: Exception) {
                            error = e
                        }
                    }
                } catch (e: LinkageError) {
                    controller.failSession(10020, e.toString())
                    return
                }
                // A launch failure reports 10040. A bootstrap failure is logged and the session is
                // aborted.
                if (!bootstrapFailed) {
                    controller.failSession(10040, error.toString())
                } else {
                    val message = DisplayUtils.messageWithPrefix(error, "Worker bootstrap failed: ", "msg")
                    BoosterGlobals.logListener?.invoke(5, "VpnWorker", message)
                    val logger = BoosterGlobals.logger
                    // The configured logger takes precedence, and Android Log is used only when
                    // none is set.
                    if (logger != null) {
                        logger.w("VpnWorker", message)
                    } else {
                        Log.w("VpnWorker", message)
                    }
                    controller.abortSession(session, null, "worker_bootstrap_failed")
                }
            }
            // Report a connection error to the callbacks
            else -> {
                val condition = first as ExpTask
                val err = second as IOException
                val job = third as Chain
                // The error is dispatched twice, once plain and once with job.event. A null
                // message becomes "unknown exception".
                condition.callbacks.dispatchError(
                    1,
                    err.message ?: "unknown exception"
                )
                condition.callbacks.dispatchErrorWithRequest(
                    job.event,
                    1,
                    err.message ?: "unknown exception"
                )
            }
        }
    }
}
