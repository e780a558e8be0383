/*
 * Immutable record of delay_ms, exit node id, IP string and name.
 */
package com.seldenia.booster.dto

data class Node(
    val delay_ms: Int,
    val exit_node_id: String,
    val ip:String,
    val name: String
)
