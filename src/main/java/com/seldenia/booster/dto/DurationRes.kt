package com.seldenia.booster.dto

/**
 * The GetGameDuration reply (GameDurationCallback2): the accelerated and the member seconds left;
 * status is null when the reply carries none.
 */
data class DurationRes(
    val duration_sec: Long,
    val member_duration_sec: Long,
    val status: Status?,
)
