package web

import android.content.Context
import android.content.Intent
import com.dalbemex.sysavik.WebViewActivity

/**
 * Opens a page in the app's WebViewActivity (the sign-in pages of Discord and X); the activity
 * reads the page from "extra_url" and its toolbar title from "extra_title".
 */
object WebViewLauncher {
    @JvmStatic
    fun openWebView(context: Context, url: String) {
        val intent = Intent(context, WebViewActivity::class.java).apply {
            putExtra("extra_url", url)
            putExtra("extra_title", "NetAccel")
        }
        context.startActivity(intent)
    }
}
