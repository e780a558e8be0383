/*
 * Carries the title, body text, both button labels and whether to show the cancel button when
 * building a dialog.
 */
package com.tencent.minigame.wrapper.extendcommon

data class MiniGameDialogViewParams(
    val title: CharSequence,
    val content: CharSequence,
    val showCancel: Boolean,
    val cancelText: CharSequence,
    val confirmText: CharSequence
)
