package com.seldenia.booster.dto

/** Traffic of the native core to one destination, in bytes. */
data class DestTrafficEntry(
    val dest_ip: String,
    val dest_port: Int,
    val uplink_bytes: Long,
    val downlink_bytes: Long,
)
