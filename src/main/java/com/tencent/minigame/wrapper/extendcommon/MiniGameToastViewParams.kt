/*
 * Carries the text that a custom toast provider renders as its title.
 */
package com.tencent.minigame.wrapper.extendcommon

data class MiniGameToastViewParams(
    val title: CharSequence,
)
