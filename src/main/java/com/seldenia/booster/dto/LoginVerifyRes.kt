/*
 * Pairs a session_id string with a Status value.
 */
package com.seldenia.booster.dto

data class LoginVerifyRes(
    val session_id: String,
    val status: Status
)
