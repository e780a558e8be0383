/*
 * Type of GlobalConfig.observatory; unlike Observatory, probe_times has no default.
 */
package com.seldenia.booster.dto

data class ProbeConfig(
    val probe_url: String,
    val probe_interval: Long,
    val probe_times: Int
)
