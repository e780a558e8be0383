/*
 * Runs one of several fixed jobs picked by the integer given at construction, so one Runnable type
 * can be posted to handlers for unrelated work. run() branches on taskId, and each branch acts on
 * shared singletons such as VpnLogHost, RewardAdHelper, AppMemoryMonitor and ExpManager. The task
 * keeps no state of its own beyond the id. Id 19 chains into id 18 by posting a new task on
 * RewardAdHelper's main handler. Id 22 sends at most one batch of up to 16 log lines per run.
 */
package app.background

import android.app.Activity
import android.os.Bundle
import android.os.Message
import android.os.Process
import android.os.RemoteException
import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.booster.metrics.ProbeReporter
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import app.event.AppEvents
import app.init.AppMemoryMonitor
import app.reward.AdShowState
import app.reward.RewardAdHelper
import app.task.TaskRunnable
import app.vpn2.LogLine
import app.vpn2.VpnLogHost
import ads.TopOnStartup
import com.seldenia.booster.HuHuSolteZo
import exp.manager.ExpManager

/**
 * Runnable whose work is selected by [taskId].
 */
class BackgroundTask : Runnable {
    /**
     * Fixed at construction. run() matches it against the branch ids, and an id with no branch
     * makes run() return without doing anything.
     */
    val taskId: Int

    constructor(id: Int) {
        taskId = id
    }

    companion object {
        /** The common background handler that screens post start work to. */
        @JvmStatic
        fun handler(): android.os.Handler = app.bridge.HandlerHolder.getHandler()
    }

    /** Takes a snapshot of the probe window and reports it. */
    private fun snapshotProbeWindow() {
        try {
            // Only the drain runs under ProbeReporter.lock. The drained snapshot is dispatched
            // after the lock is released, so dispatching does not hold it.
            val snapshot = synchronized(ProbeReporter.lock) {
                ProbeReporter.drainSummaries(false)
            }
            with(ProbeReporter) { snapshot.dispatchEvents() }
        } catch (e: Exception) {
            // Any exception from draining or dispatching is caught here and counted under
            // probe_window/snapshot_error, so this branch never throws out of run().
            ReportDispatcher.counters.incrementError("probe_window", "snapshot_error")
        }
    }

    /** Sends the next batch of buffered VPN log lines to the bound service. */
    private fun sendLogBatch() {
        // The flag is cleared before any check. It ends up false even when the service is missing
        // or canSend is false and nothing is sent.
        VpnLogHost.flushScheduled.set(false)
        val service = VpnLogHost.service
        if (service != null && VpnLogHost.canSend) {
            // A batch already in pendingBatch is sent again as it is. The buffer is only read when
            // pendingBatch is empty.
            if (VpnLogHost.pendingBatch.isEmpty()) {
                val buffer = VpnLogHost.buffer
                val refill = synchronized(buffer) {
                    val list = ArrayList<LogLine>(16)
                    // When buffer.c is positive, a level-5 notice stamped with the head entry's
                    // time goes first and takes one of the 16 slots. With c = 3 and 40 buffered
                    // lines, the batch is the notice plus 15 lines, and 25 lines stay buffered.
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
                // Cleared before sending, so this method sends nothing more until canSend is true
                // again.
                VpnLogHost.canSend = false
                val batch = VpnLogHost.pendingBatch
                val bundle = Bundle()
                // This is a pre-increment, so if seq was 41 this batch carries 42. The four arrays
                // below follow the batch's index order, so entry i of tags, texts, times and
                // levels all describe the same line.
                bundle.putLong("seq", ++VpnLogHost.seq)
                bundle.putInt("pid", Process.myPid())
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
                    // A RemoteException is handed to onSendFailed(). pendingBatch and canSend stay
                    // as they were set above.
                    VpnLogHost.onSendFailed()
                }
            }
        }
    }

    override fun run() {
        // Ids nothing builds stand in BackgroundTaskRoles (out of the build).
        when (taskId) {
            20 -> {
                snapshotProbeWindow()
            }
            7 -> {
                // Ids 7 and 8 act only while the app is not in the foreground. Ids 9 and 10
                // release caches either way.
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
                TopOnStartup.startupResult.complete(false)
            }
            15 -> {
                // Listeners hear of the network loss first. The interrupt with code 10000 follows
                // only while a game is accelerating, and it uses an empty session id when none is
                // current.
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
            18 -> {
                val onReady = RewardAdHelper.rewardCallback
                if (onReady != null) {
                    val ref = RewardAdHelper.activityRef
                    if (ref != null) {
                        val activity = ref.get() as Activity?
                        if (activity != null) {
                            // An activity that is not a LifecycleOwner skips the RESUMED check. It
                            // must still be active in state, not finishing and not destroyed.
                            val visible = RewardAdHelper.state.active &&
                                !activity.isFinishing && !activity.isDestroyed &&
                                (activity !is LifecycleOwner ||
                                    activity.lifecycle.currentState >= Lifecycle.State.RESUMED)
                            val adReady = RewardAdHelper.isAdReady()
                            val now = SystemClock.elapsedRealtime()
                            val timeoutAt = RewardAdHelper.timeoutAt
                            // Visibility is checked before readiness, and readiness before the
                            // timeout. A hidden screen waits even when the ad is ready, and a
                            // visible one past timeoutAt still shows a ready ad. For example,
                            // visible, not ready, now 5000 and timeoutAt 4000 give TIMEOUT.
                            val state = if (!visible) {
                                AdShowState.WAIT
                            } else if (adReady) {
                                AdShowState.READY
                            } else if (now >= timeoutAt) {
                                AdShowState.TIMEOUT
                            } else {
                                AdShowState.WAIT
                            }
                            // The branches go by ordinal position, so reordering AdShowState's
                            // constants changes which branch runs. Ordinal 0 does nothing and
                            // leaves the pending callbacks in place.
                            when (state.ordinal) {
                                0 -> {}
                                1 -> {
                                    RewardAdHelper.clearPending()
                                    onReady.invoke()
                                }
                                2 -> {
                                    // onTimeout is read before clearPending(), just as onReady was
                                    // read at the start. The callbacks that run are the ones set
                                    // before clearing.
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
                // Clears the stored timeout task, then posts an id-18 readiness check to the main
                // handler instead of checking here.
                RewardAdHelper.timeoutTask = null
                RewardAdHelper.mainHandler.post(BackgroundTask(18))
            }
            22 -> {
                sendLogBatch()
            }
            13 -> {
                ExpManager.requestExpConfig()
                // The count is incremented after requestExpConfig() returns.
                ExpManager.retryCount++
            }
            14 -> {
                ExpManager.dispatchExpInfo(emptyList())
            }
        }
    }

}
