package ui

import android.os.SystemClock
import android.util.Log
import com.seldenia.booster.HuHuSolteZo
import com.seldenia.booster.dto.PingInfo
import com.seldenia.booster.utils.BoosterExecutors
import com.seldenia.booster.utils.LocalPingResult
import com.seldenia.booster.utils.ProbeUtils
import com.seldenia.booster.utils.SessionStore
import heartbeat.UdpHeartbeatProbeTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlin.math.max
import kotlin.random.Random
import app.booster.metrics.ProbeMetrics
import app.booster5.BoosterSettings
import ping.NoNetworkTask
import app.booster5.NodeProbeCallback
import booster.request.NetworkManager
import booster.request.ReportDispatcher
import booster.request.RequestManager
import results.FullProbeResultTask

/**
 * Runnable whose behaviour is chosen by taskType. The four value fields hold different objects per
 * type and are cast back in run(), so each constructor must fill them in the layout its branch
 * expects.
 */
class PingTask : Runnable {
    @JvmField
    val taskType: Int

    @JvmField
    val firstArg: Any?

    @JvmField
    val secondArg: Any?

    @JvmField
    val thirdArg: Any?

    @JvmField
    val sessionId: Long

    /** The shared holder of the last PingInfo. */
    @JvmField
    val owner: Any?

    /**
     * Builds the ping-loop task. All arguments are Ref holders shared with the other tasks, so
     * counters and the last result carry over from one tick to the next.
     */
    constructor(
        command: Ref.ObjectRef<*>,
        probeCounter: Ref.IntRef,
        sessionId: Long,
        displayedPing: Ref.IntRef,
        lastPingInfo: Ref.ObjectRef<*>
    ) {
        taskType = 3
        firstArg = command
        secondArg = probeCounter
        this.sessionId = sessionId
        thirdArg = displayedPing
        owner = lastPingInfo
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // The ping loop (type 3, the Ref constructor HuHuSolteZo builds). Types 0-2 (screen and event
        // tracking), which nothing builds, are set aside unchanged in PingTaskRoles.
        when (taskType) {
            else -> {

                // The next tick is scheduled before the foreground and network checks. The loop
                // keeps running every 3 s even while nothing is probed.
                if (HuHuSolteZo.isDebug) {
                    ProbeUtils.logCallback?.invoke(3, "HuHuSolteZo", "start ping")
                    ProbeUtils.logger?.d("HuHuSolteZo", "start ping")
                }

                // reschedules the next ping tick
                BoosterExecutors.scheduler?.schedule(
                    ((firstArg as Ref.ObjectRef<*>).element
                        ?: throw UninitializedPropertyAccessException(
                            "lateinit property command has not been initialized"
                        )) as Runnable, 3, TimeUnit.SECONDS
                )

                if (HuHuSolteZo.isAppForeground) {

                    if (!NetworkManager.hasActiveConnection()) {
                        HuHuSolteZo.mainHandler.post(NoNetworkTask.INSTANCE)
                    } else {
                        (secondArg as Ref.IntRef).element++

                        // every fifth tick runs the full node and local probe
                        if ((secondArg.element % 5) == 1) {

                            // The count of 2 is one for NodeProbeCallback and one for
                            // UdpHeartbeatProbeTask. Both must count down for the wait to end
                            // early.
                            val latch = CountDownLatch(2)

                            val probeSucceeded = Ref.BooleanRef()
                            val probeError = Ref.ObjectRef<String?>()
                            val pingInfoRef = Ref.ObjectRef<PingInfo?>()
                            val localResultRef = Ref.ObjectRef<LocalPingResult?>()

                            // The counter is snapshotted so the callback, the heartbeat task and
                            // the summary all use this tick's number. The counter is incremented
                            // before the check, so full probes run on ticks 1, 6, 11 and so on.
                            val probeNumber = (secondArg as Ref.IntRef).element
                            val localContext = ReportDispatcher.baseContext()

                            RequestManager.pingRegion(
                                HuHuSolteZo.pendingGameId,
                                HuHuSolteZo.region,
                                SessionStore.sessionId,
                                true,
                                NodeProbeCallback(
                                    thirdArg as Ref.IntRef,
                                    sessionId,
                                    probeNumber,
                                    localContext,
                                    probeSucceeded,
                                    probeError,
                                    latch
                                )
                            )

                            BoosterExecutors.cachedExecutor.execute(
                                UdpHeartbeatProbeTask(
                                    localResultRef,
                                    probeNumber,
                                    pingInfoRef,
                                    latch,
                                    9
                                )
                            )

                            try {
                                // The await result is ignored. After 5 s the code goes on with
                                // whatever results have arrived, and missing ones stay null.
                                latch.await(5, TimeUnit.SECONDS)
                            } catch (e: InterruptedException) {
                                probeSucceeded.element = false
                                probeError.element = e.toString()
                            }

                            // The shared last PingInfo is only replaced when the heartbeat
                            // produced a new one.
                            val pingInfo = pingInfoRef.element
                            if (pingInfo != null) {
                                (owner as Ref.ObjectRef<PingInfo?>).element = pingInfo
                            }

                            val activity = sessionId
                            val localResult = localResultRef.element
                            val nowMillis = SystemClock.elapsedRealtime()
                            var estimatedMetrics: Map<String, Any?> = emptyMap()

                            val summaryLog = synchronized(ProbeUtils.lock) {

                                // Only a task whose sessionId equals ProbeUtils.startTimeMillis
                                // logs. Ticks from any other session produce no summary.
                                if (activity != ProbeUtils.startTimeMillis) {
                                    null
                                } else if (ProbeUtils.retryCount == 0) {
                                    ProbeUtils.retryCount = probeNumber
                                    null
                                } else {

                                    // a summary is logged at most once per ten probes
                                    if (probeNumber - ProbeUtils.retryCount < 10) {
                                        null
                                    } else {
                                        // ProbeUtils.totalBytes holds the elapsedRealtime of the
                                        // previous summary. For example, with baseline 1, probe 6
                                        // is skipped (difference 5) and probe 11 logs, about 30 s
                                        // of ticks later.
                                        val intervalMs = nowMillis - ProbeUtils.totalBytes
                                        ProbeUtils.totalBytes = nowMillis
                                        ProbeUtils.retryCount = probeNumber

                                        val backendResult = ProbeUtils.lastBackendUdpResult

                                        // The -1 values keep every field present, so the line has
                                        // the same shape on failure.
                                        val localPart = if (localResult == null) {
                                            "local_status=failed local_min_rtt_ms=-1 local_avg_rtt_ms=-1 local_max_rtt_ms=-1 local_loss_percent=-1"
                                        } else {
                                            "local_status=success " +
                                                    "local_min_rtt_ms=${localResult.minRttMs} " +
                                                    "local_avg_rtt_ms=${localResult.avgRttMs} " +
                                                    "local_max_rtt_ms=${localResult.maxRttMs} " +
                                                    "local_loss_percent=${localResult.lossPercent}"
                                        }

                                        // The backend result may come from an earlier tick.
                                        // backend_age_ms shows how old it is.
                                        val backendPart = if (backendResult == null) {
                                            "backend_status=unavailable backend_delay_ms=-1 backend_age_ms=-1"
                                        } else if (backendResult.success) {
                                            "backend_status=success " +
                                                    "backend_delay_ms=${backendResult.delayMs} " +
                                                    "backend_age_ms=${nowMillis - backendResult.completedElapsedMs} " +
                                                    "backend_request_tick=${backendResult.requestTick} " +
                                                    "backend_exit_node_id=${backendResult.exitNodeId} " +
                                                    "backend_ip=${backendResult.ip} " +
                                                    "backend_name=${backendResult.name}"
                                        } else {
                                            "backend_status=failed backend_delay_ms=-1 backend_age_ms=${nowMillis - backendResult.completedElapsedMs} " +
                                                    "backend_request_tick=${backendResult.requestTick} " +
                                                    "backend_error=${backendResult.error.orEmpty()}"
                                        }

                                        // an end-to-end estimate needs both probes from the same tick and session
                                        if (
                                            localResult != null &&
                                            backendResult != null &&
                                            backendResult.success &&
                                            backendResult.requestTick == probeNumber &&
                                            ProbeMetrics.sameSession(
                                                backendResult.context as Map<String, Any?>,
                                                localResult.extras
                                            )
                                        ) {
                                            // The local extras must also match the current base
                                            // context. If the session changed while probing, the
                                            // estimate is dropped.
                                            if (
                                                ProbeMetrics.sameSession(
                                                    localResult.extras,
                                                    ReportDispatcher.baseContext()
                                                )
                                            ) {
                                                val rttFields = ProbeMetrics.buildRttMetrics(
                                                    localResult.avgRttMs,
                                                    localResult.lossPercent,
                                                    backendResult.delayMs,
                                                    nowMillis - backendResult.completedElapsedMs,
                                                    nowMillis - localResult.requestTick
                                                )

                                                // When rttFields is empty, no estimate is reported
                                                // and the summary shows estimated_total_rtt_ms=-1.
                                                if (rttFields.isNotEmpty()) {
                                                    // Later maps win on key clashes: rttFields override
                                                    // the local extras, and the fixed tags override
                                                    // both.
                                                    estimatedMetrics = localResult.extras + rttFields + mapOf(
                                                        "booster_probe_method" to "segmented_estimate",
                                                        "booster_probe_scope" to "device_to_probe_target",
                                                        "booster_probe_route" to "proxy",
                                                        "booster_probe_success_rule" to "backend_defined",
                                                        "booster_probe_id" to "${localResult.extras["booster_probe_id"]}:estimate",
                                                        "booster_sample_rate" to 1.0
                                                    )
                                                }
                                            }
                                        }

                                        val line =
                                            "[NetworkQuality] rtt summary: interval_ms=$intervalMs " +
                                                    "target=${BoosterSettings.statusMessage} " +
                                                    "probe_number=$probeNumber " +
                                                    "$localPart " +
                                                    "$backendPart " +
                                                    "estimated_total_rtt_ms=${estimatedMetrics["booster_estimated_total_rtt_ms"] ?: -1}"

                                        line
                                    }
                                }
                            }

                            // Logging and reporting run outside the lock. The lock only guards the
                            // baseline and timestamp updates.
                            if (summaryLog != null) {
                                ProbeUtils.logCallback?.invoke(
                                    4,
                                    "ProbeUtils",
                                    summaryLog
                                )
                                if (ProbeUtils.logger != null) {
                                    ProbeUtils.logger?.i("ProbeUtils", summaryLog)
                                } else {
                                    Log.i("ProbeUtils", summaryLog)
                                }
                                // The estimate is only computed inside a summary, so it is
                                // reported at most once per summary.
                                if (estimatedMetrics.isNotEmpty()) {
                                    ReportDispatcher.reportLinkMonitor(
                                        "huhubooster.network_quality",
                                        estimatedMetrics as Map<String, Any>
                                    )
                                }
                            }

                            // Posted after every full probe, including after a timeout, so the
                            // shown value is always refreshed on the main thread.
                            HuHuSolteZo.mainHandler.post(
                                FullProbeResultTask(
                                    probeSucceeded,
                                    probeError,
                                    thirdArg as Ref.IntRef,
                                    pingInfoRef,
                                    19,
                                    false
                                )
                            )
                        } else {
                            // the shown ping drifts by one between full probes
                            if ((thirdArg as Ref.IntRef).element > 0) {
                                // A value of 1 becomes 0 or 2. Once it reaches 0 it stays 0 until
                                // a full probe sets it again.
                                val jitterSign = if (
                                    Random.nextBoolean()
                                ) {
                                    1
                                } else {
                                    -1
                                }
                                thirdArg.element = max(0, thirdArg.element + jitterSign)
                            }

                            // The light probe has a single producer, so the latch counts 1.
                            val gamePingedDone = CountDownLatch(1)
                            val gamePingResult = Ref.ObjectRef<PingInfo?>()

                            BoosterExecutors.cachedExecutor.execute(
                                ProbeTask(
                                    10,
                                    gamePingResult,
                                    secondArg as Ref.IntRef,
                                    gamePingedDone,
                                    false
                                )
                            )

                            // An interrupt is treated like a timeout: the code falls back to the
                            // last known PingInfo.
                            try {
                                gamePingedDone.await(5, TimeUnit.SECONDS)
                            } catch (ignored: InterruptedException) {
                            }

                            // If the light probe gave nothing, the previous PingInfo is reused.
                            // The result stays null only if no ping has ever succeeded.
                            val finalGamePing = gamePingResult.element ?: (owner as Ref.ObjectRef<PingInfo?>).element
                            if (finalGamePing != null) {
                                (owner as Ref.ObjectRef<PingInfo?>).element = finalGamePing
                            }

                            HuHuSolteZo.mainHandler.post(
                                PingResultTask(
                                    thirdArg as Ref.IntRef,
                                    finalGamePing,
                                    false,
                                    4
                                )
                            )
                        }
                    }
                }
            }
        }
    }
}
