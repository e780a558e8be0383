/*
 * Holds an IPv6 flag, gateway IP strings, a ProbeConfig and optional JSON string.
 */
package com.seldenia.booster.dto

data class GlobalConfig(
    val enable_ipv6: Boolean,
    val gateway_ips: List<String>,
    val observatory: ProbeConfig,
    val json_str_config: String?
)
