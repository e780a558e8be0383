/*
 * Carries a provider-built toast root view and an optional update callback.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.view.View

data class MiniGameToastViewHolder(
    val rootView: View,
    val onUpdate: ((data: Any?) -> Unit)? = null,
)
