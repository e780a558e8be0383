/*
 * Groups compile-time default values for request spacing, retry spacing and a gate timeout.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

object MiniGameSwitchDefaults {
    const val DEFAULT_MIN_REQUEST_INTERVAL_MINUTES = 120
    const val DEFAULT_RETRY_INTERVAL_MINUTES = 5
    const val DEFAULT_GATE_TIMEOUT_MS = 5000L
}
