package com.tencent.minigame.wrapper.extendcommon.switcher

/** A key's stored switch state, as MiniGameSwitchStore.getCache reads it from preferences. */
data class MiniGameSwitchCache(
    val hasValue: Boolean,
    val isEnabled: Boolean,
    val minRequestIntervalMinutes: Int,
    val lastSuccessTimeMs: Long
)
