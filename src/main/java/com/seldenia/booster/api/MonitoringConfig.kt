package com.seldenia.booster.api

/** Thresholds of the native network monitoring, handed from the host process to the VPN worker. */
data class MonitoringConfig(
    val revision: String? = null,
    val firstResponseThresholdMs: Long? = null,
    val udpGapThresholdMs: Long? = null,
    val activityThresholdMs: Long? = null,
    val probePairMaxDeltaMs: Long = 0L,
    val probePairWaitMs: Long = 0L,
    val probeDegradeToleranceMs: Long = 0L,
)
