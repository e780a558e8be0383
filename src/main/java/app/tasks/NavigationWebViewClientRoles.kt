// Roles of NavigationWebViewClient that nothing builds or calls, set aside unchanged (out of the build).
package app.tasks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.net.toUri
import com.dalbemex.sysavik.WebViewActivity
import com.google.android.gms.internal.ads.jw0
import com.google.android.gms.internal.ads.lw0
import com.google.android.gms.internal.ads.vw0
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity
import com.renrinex.android.asdk.core.login.FindAccountActivity
import app.adrender.RenderHost
import app.adsession.AdSessionHost
import app.bootstrap.CommonUtils
import app.bridge.HandlerHolder
import app.coroutines.DeferredActionRunnable
import app.link.LinkUrlManagerServiceLocator as LinkUrlManager
import app.nativebridge.BridgeHost

class NavigationWebViewClientRoles(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : WebViewClient() {
    /**
     * Returning true keeps the app process alive after the renderer dies. The dead view must not
     * be used again, so it is destroyed. The bridge is dropped only when the dead view is the
     * host's current one, so the loss of an older view leaves a newer session intact.
     */
    override fun onRenderProcessGone(view: WebView, detail: RenderProcessGoneDetail): Boolean {
        when (kind) {            3 -> {
                val detailString = detail.toString()
                val viewString = view.toString()
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: $detailString" +
                            "for WebView: $viewString"
                )
                val webViewClient: jw0 = owner as lw0
                if (webViewClient.c() === view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    webViewClient.b = vw0(null)
                }
                view.destroy()
                return true
            }
            4 -> {
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: " + detail.toString() + "for WebView: " + view
                )
                val holder = owner as AdSessionHost
                if (holder.webView() == view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    holder.nativeBridge = vw0(null)
                }
                view.destroy()
                return true
            }
            6 -> {
                val detailString = detail.toString()
                val viewString = view.toString()
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: $detailString" +
                            "for WebView: $viewString"
                )
                val holder = owner as BridgeHost
                if (holder.webView() == view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    holder.bridge = vw0(null)
                }
                view.destroy()
                return true
            }
            7 -> {
                val detailString = detail.toString()
                val viewString = view.toString()
                Log.w(
                    "NativeBridge",
                    "WebView renderer gone: $detailString" +
                            "for WebView: $viewString"
                )
                val holder = owner as RenderHost
                if (holder.webView() == view) {
                    Log.w(
                        "NativeBridge",
                        "Deallocating the Native bridge as it is unusable. No further events will be generated for this session."
                    )
                    holder.nativeBridge = vw0(null)
                }
                view.destroy()
                return true
            }
        }
        return super.onRenderProcessGone(view, detail)
    }


}
