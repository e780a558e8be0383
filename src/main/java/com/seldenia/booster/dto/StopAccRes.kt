/*
 * Holds a stop response with a success flag, its session_id and a Status.
 */
package com.seldenia.booster.dto

data class StopAccRes(
     val result: Boolean,
     val session_id: String,
     val status: Status
)
