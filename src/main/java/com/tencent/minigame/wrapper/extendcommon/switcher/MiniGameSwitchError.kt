/*
 * Pairs a negative error code with its message for a disabled switch.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

object MiniGameSwitchError {
    const val ERROR_SWITCH_DISABLED = -101
    const val ERROR_SWITCH_DISABLED_MSG = "mini game feature switch disabled"
}
