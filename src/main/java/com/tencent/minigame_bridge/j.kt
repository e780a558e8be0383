package com.tencent.minigame_bridge

import android.content.Context
import app.format.AigcToastUtil
import com.tencent.minigame.wrapper.extendcommon.LaunchGameResult
import toast.ToastType

/**
 * A launch completion of the mini-game entry, picked by [kind]:
 * 2 (the mini-game tab's launch) shows a failed launch's message to the user as a failed toast;
 * a launch that succeeded (code 0) or failed without a message shows nothing.
 */
class j(
    private val context: Context,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            2 -> {
                val result = arg as LaunchGameResult
                val message = result.msg
                if (result.code != 0 && !message.isNullOrBlank()) {
                    AigcToastUtil.showToast(context, message, ToastType.Failed)
                }
            }
            else -> throw IllegalArgumentException("j kind $kind")
        }
    }
}
