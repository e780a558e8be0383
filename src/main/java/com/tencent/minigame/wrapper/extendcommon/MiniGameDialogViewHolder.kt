/*
 * Holds a built dialog's root view, its confirm and cancel click views, and an optional update
 * hook.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.view.View

data class MiniGameDialogViewHolder(
    val rootView: View,
    val confirmClickView: View,
    val cancelClickView: View,
    val onUpdate: ((Any?) -> Any?)? = null
)
