// Stand-in for the mini-game engine's ad plug-in (com.tencent.wagameglobal.MiniGameAdApi, loaded by
// WxaApiManager by reflection): it only holds the host's ad event listener; no ads are shown.
package com.tencent.wagameglobal

import com.tencent.minigame.wrapper.extendcommon.IMiniGameAdApi
import com.tencent.minigame.wrapper.extendcommon.MiniGameAdEventListener

object MiniGameAdApi : IMiniGameAdApi {
    @Volatile
    var listener: MiniGameAdEventListener? = null
        private set

    override fun setAdEventListener(listener: MiniGameAdEventListener) {
        this.listener = listener
    }

    override fun removeAdEventListener() {
        listener = null
    }
}
