package app.background

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booster.metrics.MetricsCollector
import app.booster.metrics.ProbeReporter
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import booster.request.RouteProbeManager
import app.config2.RainbowConfig
import app.debug.LayoutBoundsProperty
import app.event.AppEvents
import app.init.AppBootstrap
import app.init.AppMemoryMonitor
import app.minigame.WxMiniGameLauncher
import zennenix.Diagnostics
import app.reward.AdShowState
import app.reward.RewardAdHelper
import app.scheduler.Scheduler
import app.state.StateDispatcher
import app.task.TaskContext
import app.task.TaskRunnable
import app.task.TaskSource
import app.util.ListUtils
import app.util.StringUtils
import app.vpn2.LogLine
import app.vpn2.VpnClient
import app.vpn2.VpnLogHost
import ads.TopOnStartup
import com.google.android.gms.internal.measurement.y3_2
import com.seldenia.booster.HuHuSolteZo
import com.vungle.ads.internal.AnalyticsClient
import exp.manager.ExpManager
import java.io.File
import java.io.IOException

/**
 * Runnable whose work is selected by [taskId].
 */
class BackgroundTask : Runnable {
    val taskId: Int

    /**
     * Ignores both arguments and selects id 12.
     */
    constructor(source: TaskSource, context: TaskContext) {
        taskId = 12
    }

    constructor(id: Int) {
        taskId = id
    }

    /** Takes a snapshot of the probe window and reports it. */
    private fun snapshotProbeWindow() {
        try {
            val snapshot = synchronized(ProbeReporter.lock) {
                ProbeReporter.snapshot(false)
            }
            ProbeReporter.report(snapshot)
        } catch (e: Exception) {
            MetricsCollector.record(ReportDispatcher.probeChannel, "probe_window", "snapshot_error")
        }
    }

    /** Sends the next batch of buffered VPN log lines to the bound service. */
    private fun sendLogBatch() {
        // Cleared first, so another flush can be scheduled while this one runs, whether or not
        // anything is sent.
        VpnLogHost.flushScheduled.set(false)
        val service = VpnLogHost.service
        // Runs only with a bound service and canSend set. canSend is cleared before sending, so at
        // most one batch is out until something sets it again.
        if (service != null && VpnLogHost.canSend) {
            // A non-empty pendingBatch is sent again as it is. New lines are taken from the buffer
            // only when it is empty.
            if (VpnLogHost.pendingBatch.isEmpty()) {
                val buffer = VpnLogHost.buffer
                val refill = synchronized(buffer) {
                    val list = ArrayList<LogLine>(16)
                    // If lines were dropped, a level-5 notice stamped with the oldest buffered
                    // line's time goes first, and the counter resets. The notice counts toward the
                    // 16. Example: 40 dropped and 30 buffered gives the notice plus 15 lines.
                    if (buffer.c > 0L) {
                        val time = buffer.d.first.time
                        val text = "Skipped ${buffer.c} VPN log lines (buffer full)"
                        list.add(LogLine(5, "VpnLogRelay", text, time))
                        buffer.c = 0L
                    }
                    while (list.size < 16 && !buffer.d.isEmpty()) {
                        list.add(buffer.d.removeFirst())
                    }
                    list
                }
                VpnLogHost.pendingBatch = refill
            }
            if (!VpnLogHost.pendingBatch.isEmpty()) {
                VpnLogHost.canSend = false
                val batch = VpnLogHost.pendingBatch
                val bundle = Bundle()
                // Incremented before use, so the first batch carries seq 1.
                bundle.putLong("seq", ++VpnLogHost.seq)
                bundle.putInt("pid", Process.myPid())
                // Tags, texts, times and levels are parallel arrays. Index i in each describes the
                // same line.
                val tags = ArrayList<String>()
                for (line in batch) {
                    tags.add(line.tag)
                }
                bundle.putStringArrayList("tags", tags)
                val texts = ArrayList<String>()
                for (line in batch) {
                    texts.add(line.text)
                }
                bundle.putStringArrayList("texts", texts)
                val times = LongArray(batch.size)
                for (i in 0 until batch.size) {
                    times[i] = batch[i].time
                }
                bundle.putLongArray("times", times)
                val levels = IntArray(batch.size)
                for (i in 0 until batch.size) {
                    levels[i] = batch[i].level
                }
                bundle.putIntArray("levels", levels)
                try {
                    val replyTo = VpnLogHost.replyMessenger
                    val message = Message.obtain()
                    message.what = 25
                    message.data = bundle
                    message.replyTo = replyTo
                    service.send(message)
                } catch (e: RemoteException) {
                    VpnLogHost.onSendFailed()
                }
            }
        }
    }

    override fun run() {
        // Ids with no branch of their own fall through to StateDispatcher.dispatch().
        when (taskId) {
            20 -> {
                snapshotProbeWindow()
            }
            0 -> {
                Scheduler.main.post(BackgroundCallbacks.task)
            }
            1 -> {
                AnalyticsClient.a()
            }
            2 -> {
                val views = AndroidComposeView.O0
                // Below API 30, a root is invalidated only when that view's showLayoutBounds
                // changed. From API 30, every root is invalidated.
                synchronized(views) {
                    if (Build.VERSION.SDK_INT < 30) {
                        val array = views.a_5
                        val size = views.b
                        for (i in 0 until size) {
                            val view = array[i] as AndroidComposeView
                            val showLayoutBounds = view.showLayoutBounds
                            view.showLayoutBounds = LayoutBoundsProperty.isShowing()
                            if (showLayoutBounds != view.showLayoutBounds) {
                                AndroidComposeView.m(view.root)
                            }
                        }
                    } else {
                        val array = views.a_5
                        val size = views.b
                        for (i in 0 until size) {
                            AndroidComposeView.m((array[i] as AndroidComposeView).root)
                        }
                    }
                }
            }
            3 -> {
                WxMiniGameLauncher.refresh()
            }
            4 -> {
                val dirPath = Diagnostics.clearDir
                if (dirPath != null && !StringUtils.isBlank(dirPath)) {
                    val dir = File(dirPath)
                    try {
                        val canonical = dir.canonicalFile
                        if (canonical.exists() && canonical.isDirectory()) {
                            val files = canonical.listFiles()
                            if (files != null) {
                                for (child in files) {
                                    // The task returns at the first child for which y3_2.o gives
                                    // false. An IOException from resolving the path is ignored.
                                    if (!y3_2.o(child, canonical)) {
                                        return
                                    }
                                }
                            }
                        }
                    } catch (e: IOException) {
                        // path could not be resolved: nothing to do
                    }
                }
            }
            5 -> {
                RainbowConfig.reload()
            }
            6 -> {
                val feedbackInit = ow.m(3)
                val onLoadError = mf0.t(0.toByte(), 5)
                // stage names the step in progress, so the error callback learns which library or
                // init failed.
                var stage = "native_load"
                var loaded = true
                try {
                    // Libraries load in list order. Loading stops at the first failure, and
                    // LinkageError covers UnsatisfiedLinkError.
                    for (library in ListUtils.of(
                        arrayOf("c++_shared", "hycrypto", "hyssl", "marsxlog", "marsstn", "hysignalcore")
                    )) {
                        stage = "load:" + library
                        System.loadLibrary(library)
                    }
                    stage = "feedback_init"
                    feedbackInit.invoke()
                } catch (e: LinkageError) {
                    onLoadError.invoke(stage, e)
                    loaded = false
                } catch (e: Exception) {
                    onLoadError.invoke(stage, e)
                    loaded = false
                }
                // true only when every library loaded and feedbackInit returned without throwing.
                AppBootstrap.nativeLoaded = loaded
            }
            7 -> {
                // Ids 7 and 8 do nothing while the app is in the foreground.
                if (!AppMemoryMonitor.inForeground) {
                    AppMemoryMonitor.releaseCaches()
                    AppEvents.bus().post(
                        TaskRunnable(
                            "background_cache_released",
                            13
                        )
                    )
                }
            }
            8 -> {
                if (!AppMemoryMonitor.inForeground) {
                    AppEvents.bus().post(TaskRunnable("background_60s", 13))
                }
            }
            9 -> {
                AppMemoryMonitor.releaseCaches()
            }
            10 -> {
                AppMemoryMonitor.releaseCaches()
            }
            11 -> {
                TopOnStartup.log.log(5, "init timeout: 30000ms")
                // The init signal completes with false.
                TopOnStartup.startupResult.complete(false)
            }
            12 -> {
                throw NullPointerException()
            }
            13 -> {
                ExpManager.retry()
                // The count is incremented after retry() returns.
                ExpManager.retryCount++
            }
            14 -> {
                ExpManager.update(xb0.u.b)
            }
            15 -> {
                // Network availability is checked again when this runs. Listeners hear of the
                // outage. During acceleration they also get onAccInterrupt with code 10000 and the
                // session id, or "" if there is none.
                if (!NetworkManager.isNetworkAvailable()) {
                    for (listener in HuHuSolteZo.boosterListeners) {
                        listener.onNetworkUnavailable("network onUnavailable")
                    }
                    if (HuHuSolteZo.isGameAccelerating()) {
                        com.bumptech.glide.f.x()
                        for (listener in HuHuSolteZo.boosterListeners) {
                            val sessionId = HuHuSolteZo.currentAccSessionId() ?: ""
                            listener.onAccInterrupt(sessionId, 10000, "network onUnavailable")
                        }
                    }
                }
            }
            16 -> {
                RouteProbeManager.startProbe()
            }
            17 -> {
                RouteProbeManager.startProbe()
            }
            18 -> {
                val onReady = RewardAdHelper.onReady
                if (onReady != null) {
                    val ref = RewardAdHelper.activityRef
                    if (ref != null) {
                        val activity = ref.get() as Activity?
                        if (activity != null) {
                            // Visible means the app is in the foreground, the activity is neither
                            // finishing nor destroyed, and a LifecycleOwner is at least RESUMED.
                            val visible = RewardAdHelper.appState.isForeground &&
                                !activity.isFinishing && !activity.isDestroyed &&
                                (activity !is LifecycleOwner ||
                                    activity.lifecycle.currentState >= Lifecycle.State.RESUMED)
                            val adReady = RewardAdHelper.isAdReady()
                            val now = SystemClock.elapsedRealtime()
                            val timeoutAt = RewardAdHelper.timeoutAt
                            // While not visible the state is always WAIT, so a timeout can only
                            // fire while visible.
                            val state = if (!visible) {
                                AdShowState.WAIT
                            } else if (adReady) {
                                AdShowState.READY
                            } else if (now >= timeoutAt) {
                                AdShowState.TIMEOUT
                            } else {
                                AdShowState.WAIT
                            }
                            // Ordinal 1 runs onReady and 2 runs onTimeout, each after
                            // clearPending. Ordinal 0 waits.
                            when (state.ordinal) {
                                0 -> {}
                                1 -> {
                                    RewardAdHelper.clearPending()
                                    onReady.invoke()
                                }
                                2 -> {
                                    // Read before clearPending, so this is the callback that was
                                    // set before the clear.
                                    val onTimeout = RewardAdHelper.onTimeout
                                    RewardAdHelper.clearPending()
                                    onTimeout?.invoke()
                                }
                                else -> throw NoWhenBranchMatchedException()
                            }
                        }
                    }
                }
            }
            19 -> {
                // Clears the pending check, then posts an id-18 check on the handler.
                RewardAdHelper.pendingCheck = null
                RewardAdHelper.handler.post(BackgroundTask(18))
            }
            21 -> {
                // The flag is cleared first. The listener gets null only if the client is still
                // idle.
                VpnClient.checkPending = false
                if (VpnClient.currentState == VpnClient.idleState) {
                    VpnClient.statusListener.onStatus(null)
                }
            }
            22 -> {
                sendLogBatch()
            }
            else -> {
                StateDispatcher.dispatch()
            }
        }
    }

}
