// Roles of WorkerTask that nothing builds or calls, set aside unchanged (out of the build).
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

class WorkerTaskRoles(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : Runnable {
    override fun run() {
        when (kind) {            1 -> {
                val stopped = first as AtomicBoolean
                val callback = second as ResultCallback
                val action = third as () -> Any?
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
                val action = third as () -> Any?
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
                val planner = third as () -> Any?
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

    constructor(stopped: AtomicBoolean, callback: ResultCallback, action: () -> Any?) :
            this(2, stopped, callback, action)
}
