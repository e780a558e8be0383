package com.seldenia.booster.dto

/**
 * Immutable pair of an integer rtt and a Float lossRate.
 */
data class PingInfo(
    val rtt: Int,
    val lossRate: Float
)
