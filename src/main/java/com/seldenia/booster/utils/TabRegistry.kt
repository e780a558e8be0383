package com.seldenia.booster.utils

import com.seldenia.booster.dto.PingInfo

/**
 * Result of one ICMP ping probe to the acceleration entry (BoosterGlobals.runPingProbe). The ping
 * loop (PingTask) reads it as [LocalPingResult], under the names below: the rtts and loss as
 * Doubles, the probe's report fields as [extras] and its elapsedRealtime as [requestTick].
 */
data class TabRegistry(
    val pingInfo: PingInfo,
    val minRtt: Float,
    val avgRtt: Float,
    val maxRtt: Float,
    val loss: Float,
    val params: Map<String, Any>,
    val elapsedRealtime: Long,
) {
    val minRttMs: Double get() = minRtt.toDouble()
    val avgRttMs: Double get() = avgRtt.toDouble()
    val maxRttMs: Double get() = maxRtt.toDouble()
    val lossPercent: Double get() = loss.toDouble()
    val extras: Map<String, Any?> get() = params
    val requestTick: Long get() = elapsedRealtime
}
