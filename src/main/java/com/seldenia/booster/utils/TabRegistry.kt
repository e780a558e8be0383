package com.seldenia.booster.utils

import com.seldenia.booster.dto.PingInfo

/** Result of one ICMP ping probe to the acceleration entry. */
data class TabRegistry(
    val pingInfo: PingInfo,
    val minRtt: Float,
    val avgRtt: Float,
    val maxRtt: Float,
    val loss: Float,
    val params: Map<String, Any>,
    val elapsedRealtime: Long,
)
