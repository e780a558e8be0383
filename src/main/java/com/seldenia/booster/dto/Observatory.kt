package com.seldenia.booster.dto

/**
 * Has the same probe_url and probe_interval fields as ProbeConfig, but without probe_times.
 */
data class Observatory(
    val probe_url: String,
    val probe_interval: Long
)
