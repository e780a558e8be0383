package com.tencent.minigame.wrapper.extendcommon.switcher

/** The switch server's answer for one key: the flag and how long to wait before asking again. */
data class CheckSdkSwitchResponse(
    val isEnabled: Boolean,
    val minRequestIntervalMinutes: Int
)
