/*
 * Forwards ad event listener calls to a real ad API that may only arrive later. It keeps the last
 * listener so it can be registered as soon as the real API is injected through onRealAdApiLoaded.
 */
package com.tencent.minigame_bridge

import android.util.Log
import com.tencent.minigame.wrapper.extendcommon.IMiniGameAdApi
import com.tencent.minigame.wrapper.extendcommon.MiniGameAdEventListener

class WxaAdApiImpl : IMiniGameAdApi {

    companion object {
        private const val TAG = "WxaAdApi"
    }

    // 真实广告插件就绪后注入
    @Volatile var realApi: IMiniGameAdApi? = null

    // 插件延迟加载时缓存监听器，onRealAdApiLoaded 时补发
    @Volatile var pendingListener: MiniGameAdEventListener? = null

    override fun setAdEventListener(listener: MiniGameAdEventListener) {
        // The listener is cached even when the real API is already present, so a later
        // onRealAdApiLoaded with a new instance registers it again.
        pendingListener = listener
        val api = realApi
        if (api == null) {
            Log.i(TAG, "registerAdEventListener: plugin not loaded, listener cached")
            return
        }
        api.setAdEventListener(listener)
        Log.i(TAG, "registerAdEventListener: $listener")
    }

    override fun removeAdEventListener() {
        // Clearing the cache first stops onRealAdApiLoaded from replaying a listener that has been
        // removed.
        pendingListener = null
        realApi?.removeAdEventListener()
        Log.i(TAG, "unregisterAdEventListener")
    }

    fun onRealAdApiLoaded(real: IMiniGameAdApi) {
        realApi = real
        val pending = pendingListener
        if (pending != null) {
            Log.i(TAG, "onRealAdApiLoaded: replay pending listener $pending")
            real.setAdEventListener(pending)
        }
    }
}
