package com.tencent.minigame_bridge

import android.content.Context
import com.tencent.minigame.wrapper.extendcommon.InitResultListener

/**
 * A main-thread step of the mini-game module flow, picked by [kind]:
 * 2 hands an install result (success, message) to the completion that was saved, when there is one;
 * 5 downloads and installs the mini-game module (showing the download screen when asked) and hands
 * its result (success, message) to the module-ready callback.
 */
class h(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val completion = first as ((Any?, Any?) -> Any?)?
                completion?.invoke(second as Boolean, third as String?)
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                val onModuleReady = first as (Any?, Any?) -> Any?
                val context = second as Context
                val showLoading = third as Boolean
                WxaApiManager.downloadModule(context, showLoading, object : InitResultListener {
                    override fun onResult(success: Boolean, errMsg: String?) {
                        onModuleReady(success, errMsg)
                    }
                })
            }
            else -> throw IllegalArgumentException("h kind $kind")
        }
        return Unit
    }
}
