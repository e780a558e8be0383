package com.seldenia.booster.api

/** The acceleration session that is established and running. */
data class RunningAccelerationSession(
    val sessionId: String,
    val gameId: Int,
    val packageName: String,
    val regionId: String,
    val startElapsed: Long,
)
