/*
 * Builds a dialog view from the given params and returns its views in a holder.
 */
package com.tencent.minigame.wrapper.extendcommon

import android.content.Context

interface MiniGameDialogViewProvider {

    fun createDialogView(context: Context, params: MiniGameDialogViewParams): MiniGameDialogViewHolder
}
