/*
 * Enabled state returned by a refresh; errorMsg is null on success and cached paths.
 */
package com.tencent.minigame.wrapper.extendcommon.switcher

data class MiniGameSwitchResult(
    val isEnabled: Boolean,
    val errorMsg: String? = null
)
