package tasks

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dalbemex.sysavik.WebViewActivity

/**
 * The chrome client of a web page host, chosen by `kind`; kind 2 is WebViewActivity, whose
 * progress bar follows the page's loading progress.
 */
class NavigationWebChromeClient(
    @JvmField val owner: Any,
    @JvmField val kind: Int,
) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        when (kind) {
            2 -> (owner as WebViewActivity).progressBar.progress = newProgress
        }
    }
}
