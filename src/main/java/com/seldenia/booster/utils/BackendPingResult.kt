/*
 * Records the outcome of one ping to an exit node, with its timing, identity, any error and a
 * free-form context map.
 */
package com.seldenia.booster.utils

data class BackendPingResult(
    val success: Boolean,
    val delayMs: Int,
    val exitNodeId: String,
    val ip: String,
    val name: String,
    val error: String?,
    val requestTick: Int,
    val completedElapsedMs: Long,
    val context: Map<*, *>
)
