/*
 * Holds nullable tcp and kcp port numbers, so either may be absent.
 */
package com.seldenia.booster.dto

data class NetworkPort(
    val tcp: Int?,
    val kcp: Int?
)
