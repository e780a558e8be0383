/*
 * Shows a payment page in a web view that fills part of the screen, a lower band in portrait or
 * two thirds of the width in landscape, above a tappable mask. Results flow back to DialogActivity
 * by starting it with a "<package>.asdkcallback" URI, the package coming from
 * WebChannel.DEBUG_PACKAGE_NAME_NAME when set, and each such launch clears
 * DialogActivity.callbackPending. Back first asks the page's "beforeBack" function through
 * RemoteRouterEngine.callJs and acts on its answer: a "succeed" or "canceled" status is reported,
 * "true" keeps the page as is, anything else goes back or closes through the callback. Whether the
 * mask shows depends on a RemoteRouterEngine rule found by the SHA-256 key of the URL.
 */
package com.renrinex.android.asdk.channel.web

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.gms.internal.play_billing.j
import com.renrinex.android.asdk.core.DialogActivity
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.log.LoggerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.tasks.InsetsPaddingListener
import app.tasks.NavigationWebViewClient
import tasks.NavigationWebChromeClient as PayChromeClient
import app.tasks.LogSink as RemoteRouterEngine

class PayWebViewHalfScreenActivity : Activity() {
    companion object {
        @JvmField
        val logger = LoggerFactory.getLogger("PayWebViewHalfScreenActivity")

        @JvmStatic
        fun updateMaskVisibility(activity: PayWebViewHalfScreenActivity, url: String?) {
            if (url.isNullOrEmpty()) {
                activity.maskView.visibility = View.VISIBLE
                return
            }
            val uri = try {
                Uri.parse(url)
            } catch (e: Throwable) {
                activity.maskView.visibility = View.VISIBLE
                return
            }
            val key = RemoteRouterEngine.calcSha256(uri)
            val hideMask = key != null && RemoteRouterEngine.rules[key]?.isShow == true
            activity.maskView.visibility = if (hideMask) View.GONE else View.VISIBLE
        }
    }

    /**
     * Lazy lookups like this one need setContentView to have run first in onCreate.
     */
    val webView by lazy { findViewById<WebView>(R.id.pay_webview) }

    /** The pay web view, under the name callers read it by. */
    fun e() = webView
    /**
     * Tapping the mask goes through onBackPressed, so the page still gets its "beforeBack" check.
     */
    val maskView by lazy { findViewById<View>(R.id.v_mask) }
    val contentLayout by lazy { findViewById<ConstraintLayout>(R.id.content_layout) }
    val overlayView by lazy { findViewById<View>(R.id.v_overlay) }
    val progressBar by lazy { findViewById<android.widget.ProgressBar>(R.id.progressBar) }

    /**
     * Reports a plain "common" callback with no status; this activity is not finished here.
     */
    fun launchCallback() {
        val callbackUri =
            Uri.parse("${WebChannel.DEBUG_PACKAGE_NAME_NAME ?: packageName}.asdkcallback://common")
        val intent = Intent(this, DialogActivity::class.java)
        intent.data = callbackUri
        startActivity(intent)
        DialogActivity.callbackPending = false
    }

    /**
     * Top padding for portrait, set to one third of the screen height; a landscape pass leaves the
     * last portrait value unchanged.
     */
    var paddingTop: Int = 0
    override fun onBackPressed() {
        // A visible overlay short-circuits navigation: the plain callback is sent and the page is
        // not asked.
        if (overlayView.visibility == View.VISIBLE) {
            launchCallback()
            return
        }
        (webView?:return).apply {
            if (canGoBack()) {
                // With history left, the page is told "false"; it goes back only when the answer
                // is neither a handled status nor "true".
                RemoteRouterEngine.callJs(this, "beforeBack", false.toString()) { result ->
                    if (!handleResultStatus(result) && result != "true") {
                        goBack()
                    }
                }
            } else {
                // With no history, the page is told "true" and its answer decides whether a result
                // or a plain callback is sent.
                RemoteRouterEngine.callJs(this, "beforeBack", true.toString()) { result ->
                    handleResult(result)
                }
            }
        }
    }

    /**
     * Returns true and closes only when the URI's scheme is this app's callback scheme, forwarding
     * the whole URI to DialogActivity; any other URI returns false untouched.
     */
    fun handleCallbackUri(uri: Uri): Boolean {
        if (uri.scheme == "${WebChannel.DEBUG_PACKAGE_NAME_NAME ?: packageName}.asdkcallback") {
            val intent = Intent(this, DialogActivity::class.java)
            intent.data = uri
            startActivity(intent)
            DialogActivity.callbackPending = false
            finish()
            return true
        }
        return false
    }

    fun handleResultStatus(status: String?): Boolean {
        // Results are compared with the surrounding double quotes kept, so the value must be the
        // quoted string; a null or any other value returns false.
        when (status) {
            "\"succeed\"" -> {
                val callbackUri =
                    Uri.parse("${WebChannel.DEBUG_PACKAGE_NAME_NAME ?: packageName}.asdkcallback://common?status=succeed")
                val intent = Intent(this, DialogActivity::class.java)
                intent.data = callbackUri
                startActivity(intent)
                DialogActivity.callbackPending = false
                return true
            }

            "\"canceled\"" -> {
                launchCallback()
                return true
            }
        }
        return false

    }

    fun handleResult(result: String?) {
        // "true" from the page means it handled back itself, so no callback is sent.
        if (!handleResultStatus(result) && result != "true") {
            launchCallback()
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        updateLayoutForOrientation()
    }

    fun updateLayoutForOrientation() {
        // For example, a landscape width of 2400 pixels gives 1600, with no padding; in portrait a
        // height of 2400 gives a top padding of 800 and full width.
        val width = when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                val screenWidth = resources.displayMetrics.widthPixels
                contentLayout.setPadding(0, 0, 0, 0)

                (screenWidth / 3) * 2
            }

            else -> {
                val screenHeight = resources.displayMetrics.heightPixels
                paddingTop = screenHeight / 3
                contentLayout.setPadding(0, paddingTop, 0, 0)
                ViewGroup.LayoutParams.MATCH_PARENT
            }
        }
        with(window) {
            val layoutParams = attributes.apply {
                this.width = width
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // The attributes are assigned back so the window applies the new size.
            attributes = layoutParams
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.statusBarColor = Color.WHITE

        window?.decorView?.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        setContentView(R.layout.pay_webview_half_screen_activity)
        webView?.apply {
            settings.apply {
                allowFileAccess = true
                javaScriptEnabled = true
                allowFileAccessFromFileURLs = false
                allowContentAccess = true
            }
            // Both clients get mode 1, where the full-screen activity passes 0.
            webViewClient = NavigationWebViewClient(this@PayWebViewHalfScreenActivity, 1)
            webChromeClient = PayChromeClient(this@PayWebViewHalfScreenActivity, 1)
        }

        if (intent?.data != null) {
            if (j.c(intent?.data.toString())) {
                webView.settings.domStorageEnabled = true
            }
        }
        // Without a data URI there is nothing to load, so the activity closes before the mask
        // listener or layout is set up.
        val url = intent?.data ?: run {
            finish()
            return
        }

        maskView.setOnClickListener {
            onBackPressed()
        }

        window.decorView.setOnApplyWindowInsetsListener(InsetsPaddingListener(this))
        // This clears the light status bar flag set earlier in onCreate, so after onCreate the
        // flag is off.
        window?.decorView?.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }

        // The size is set before loading so the first page draw uses the half-screen layout.
        updateLayoutForOrientation()
        logger.debug("-start---pay---url:${url}")
        val urlString = url.toString()
        // Loading and the mask update always use the same string, so the mask matches the loaded
        // page.
        val loadPage = {
            webView.loadUrl(urlString)
            updateMaskVisibility(this, urlString)
        }
        // A parse failure, a null key or an absent rule each load at once and return.
        val uri = try {
            Uri.parse(urlString)
        } catch (e: Throwable) {
            loadPage()
            return
        }
        val key = RemoteRouterEngine.calcSha256(uri)
        if (key == null) {
            loadPage()
            return
        }
        val rule = RemoteRouterEngine.rules[key]
        if (rule == null) {
            loadPage()
            return
        }
        // A routing rule exists for this page: continue off the main thread first
        CoroutineScope(Dispatchers.IO).launch {
            // The load still happens on the main thread, but later, after onCreate has returned.
            withContext(Dispatchers.Main) {
                loadPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        webView?.apply {
            onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        // resumeTimers restarts JavaScript timers, which apply to all web views in the process.
        webView?.apply {
            onResume()
            resumeTimers()
        }
    }
}
