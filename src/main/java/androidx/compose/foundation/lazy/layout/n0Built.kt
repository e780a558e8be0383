package androidx.compose.foundation.lazy.layout

import android.os.Handler
import android.os.Looper
import android.webkit.WebView
import java.lang.ref.WeakReference

abstract class n0 {
    @JvmField
    val b: Int

    @JvmField
    var c: Any? = null

    constructor(value: Any?, kind: Int) {
        b = kind
        c = value
    }

    open fun t(callbackId: String, response: androidx.appcompat.app.d0) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            z(callbackId, response)
            return
        }
        val task = Runnable { z(callbackId, response) }
        Handler(Looper.getMainLooper()).post(task)
    }

    // Invokes the page's JavaScript callback for the given id with the response payload.
    open fun z(callbackId: String, response: androidx.appcompat.app.d0) {
        val webViewRef = this.c as WeakReference<*>
        val payload = response.g().toString()
        if (u() == 2) {
            val callback = "window.dtResponseCallbacks[" + callbackId + "]"
            (webViewRef.get() as? WebView)?.loadUrl(
                "javascript: if(" + callback + ")" + callback + "(" + payload + ");",
            )
            return
        }
        if (u() == 1) {
            (webViewRef.get() as? WebView)?.loadUrl(
                "javascript:DtJsReporter.callback('" + callbackId + "'," + payload + ");",
            )
        }
    }

    abstract fun u(): Int

    /** Whether the player's [command] is available (ClickActionListener's player role: a playback.PlayerImpl). */
    open fun B(command: Int): Boolean = (this as Any as? playback.PlayerImpl)?.isCommandAvailable(command) == true
}
