// Roles of CallbackTask that nothing builds or calls, set aside unchanged (out of the build).
package com.obsator.swtich

import android.util.Log
import com.unity3d.ads.adplayer.WebViewAdPlayer
import com.unity3d.ads.core.domain.adquality.AndroidUpdateAdQualitySessionToken
import io.bidmachine.iab.bridge.JsBridgeHandler
import io.bidmachine.iab.mraid.MraidUtils
import io.bidmachine.iab.mraid.MraidWebViewController

class CallbackTaskRoles(
    val payload: String,
    val mode: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        val text = payload
        return when (mode) {
            0 -> {
                AccessPolicy.logger.logFormatted(Log.DEBUG, "执行一次全量请求: {}", text)
                null
            }
            1 -> WebViewAdPlayer.i(text)
            2 -> AndroidUpdateAdQualitySessionToken.a(text)
            5 -> v1.d_2.w("Callback - onOpen: ", text)
            6 -> v1.d_2.w("Callback - onExpand: ", text)
            7 -> v1.d_2.w("Callback - onOpenPrivacySheet: ", text)
            8 -> v1.d_2.w("Callback - onStorePicture: ", text)
            9 -> v1.d_2.w("Callback - onPlayVideo: ", text)
            10 -> v1.d_2.w("Callback - onCalendarEvent: ", text)
            11 -> MraidUtils.d(text)
            12 -> MraidWebViewController.k(text)
            else -> JsBridgeHandler.c(text)
        }
    }
}
