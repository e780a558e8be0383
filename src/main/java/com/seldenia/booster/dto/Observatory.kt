package com.seldenia.booster.dto

/**
 * Has the same fields as ProbeConfig (BoosterManager reads probe_times).
 */
data class Observatory(
    val probe_url: String,
    val probe_interval: Long,
    val probe_times: Int = 0
)
