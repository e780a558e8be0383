package tasks

import android.webkit.WebChromeClient
import android.webkit.WebView
import android.view.View
import com.dalbemex.sysavik.WebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewActivity
import com.renrinex.android.asdk.channel.web.PayWebViewHalfScreenActivity

/**
 * The chrome client of a web page host, chosen by `kind`; kind 2 is WebViewActivity, whose
 * progress bar follows the page's loading progress. Kinds 0 (PayWebViewActivity) and 1
 * (PayWebViewHalfScreenActivity) show their loading spinner until the page is fully loaded
 * (a page handed to another app never gets there: the web client hides it after 2 s).
 */
class NavigationWebChromeClient(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when (kind) {
            2 -> (owner as WebViewActivity).progressBar.progress = newProgress
            0 -> (owner as PayWebViewActivity).progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            1 -> (owner as PayWebViewHalfScreenActivity).progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
        }
    }
}
