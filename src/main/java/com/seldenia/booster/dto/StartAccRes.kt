/*
 * Holds the start response; only boost_config is nullable and needs checking.
 */
package com.seldenia.booster.dto

data class StartAccRes(
    val client_config: ClientConfig,
    val result: Boolean,
    val session_id: String,
    val status: Status,
    val boost_config: BoostConfig?,
)
