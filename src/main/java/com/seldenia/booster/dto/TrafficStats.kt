package com.seldenia.booster.dto

/** Cumulative traffic counters of the native core, in bytes, per outbound. */
data class TrafficStats(
    val proxy_uplink: Long,
    val proxy_downlink: Long,
    val direct_uplink: Long,
    val direct_downlink: Long,
    val kcp_uplink: Long,
    val kcp_downlink: Long,
)
