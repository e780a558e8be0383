/*
 * Loads a URL from the intent in a configured WebView under a white toolbar. It can also act as a
 * VK sign-in page that returns a code, device id, verifier, state and error to its caller as an
 * activity result. handleAuthCallback builds that result from a redirect URI; when the caller sets
 * vk_activity_result, links from the shared callback flow also reach it. Back and Up both step
 * through web history before leaving the screen.
 */
package com.dalbemex.sysavik

import app.account.WebSettingHelper
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import app.auth2.OAuthConstants
import kotlinx.coroutines.launch
import com.renrinex.android.sysavik.R
import app.log.VerificationLogger
import tasks.NavigationWebChromeClient
import app.tasks.NavigationWebViewClient

class WebViewActivity :BaseActivity() {

    private val log = VerificationLogger("WebViewActivityLog")

    /** The same logger, read by the web client (app.tasks.NavigationWebViewClient kind 2) and its JS callback. */
    val log2: VerificationLogger get() = log

    private lateinit var webView: WebView
    lateinit var progressBar: ProgressBar
    /**
     * Set by the first handleAuthCallback call; later calls return early, so the result is set and
     * finish is called only once, even if both a link and a redirect arrive.
     */
    private var resultDelivered = false
    /**
     * True when the title is exactly "VK" or the URL contains both "id.vk." and "/authorize"; this
     * picks the fixed desktop user agent.
     */
    var vkSession = false

    companion object{
        const val DEFAULT_FLAGS2 = 0

        @JvmStatic
        @Suppress("DEPRECATION")
        fun handleAuthCallback(activity: WebViewActivity, uri: Uri) {
            if (activity.resultDelivered) {
                return
            }
            activity.resultDelivered = true
            val expectedState =
                activity.intent.getStringExtra("vk_state")
                    .orEmpty()
            val actualState = uri.getQueryParameter("state").orEmpty()
            // A state that differs from the vk_state extra overrides any error. Otherwise
            // error_description is preferred, then error, and an empty error means success. For
            // example, state "a" against an expected "b" gives VK_AUTH_STATE_MISMATCH even when a
            // code is present.
            val authError = when {
                actualState != expectedState ->
                    "VK_AUTH_STATE_MISMATCH"

                uri.getQueryParameter("error").isNullOrEmpty() -> ""
                else -> uri.getQueryParameter("error_description").orEmpty()
                    .ifEmpty { uri.getQueryParameter("error").orEmpty() }
            }
            // The code falls back to the token parameter when code is empty. The verifier is
            // copied from the launch intent, and the result code is always RESULT_OK, so callers
            // must check vk_error.
            val result = Intent()
                .putExtra("vk_code", uri.getQueryParameter("code").orEmpty().ifEmpty {
                    uri.getQueryParameter("token").orEmpty()
                })
                .putExtra(
                    "vk_device_id",
                    uri.getQueryParameter("device_id").orEmpty()
                )
                .putExtra(
                    "vk_code_verifier",
                    activity.intent.getStringExtra("vk_code_verifier")
                )
                .putExtra("vk_state", expectedState)
                .putExtra("vk_error", authError)
            activity.setResult(Activity.RESULT_OK, result)
            activity.finish()
        }
    }

    final override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.pz_activity_webview)

        // 获取传入的URL
        val url = intent.getStringExtra("extra_url")
        val title = intent.getStringExtra("extra_title")
        vkSession = (title == "VK") || (url != null && url.contains("id.vk.") && url.contains("/authorize"))
        log.logRaw(Log.DEBUG, "URL: $url, Title: $title, vkSession=$vkSession")
        // A VK return that reaches the app as a link (VkOAuthCallbackActivity) ends the sign-in this
        // page was started for, as the page's own redirect does; an earlier round's link is dropped.
        if (intent.getBooleanExtra("vk_activity_result", false)) {
            OAuthConstants.callbackUrls.resetReplayCache()
            // Collection runs in lifecycleScope and ends when the activity is destroyed; each
            // emitted string is parsed and handled, and resultDelivered allows only one result.
            lifecycleScope.launch { OAuthConstants.callbackUrls.collect { handleAuthCallback(this@WebViewActivity, Uri.parse(it)) } }
        }

        // 使用传入的标题或默认标题
        val actualTitle = title ?: ""

        // 设置Toolbar
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setBackgroundColor(getColor(R.color.white))

        // 设置Toolbar阴影
        toolbar.elevation = 4f

        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // 设置标题
        setTitle(actualTitle)
        log.logRaw(Log.DEBUG, "WebViewActivity - Setting toolbar title to: $actualTitle")
        log.logRaw(Log.DEBUG, "WebViewActivity - Toolbar title after setting: ${toolbar.title}")

        // 设置状态栏为白色
        window.statusBarColor = getColor(R.color.white)

        // 设置标准状态栏样式（深色内容）
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // 初始化WebView
        webView = findViewById(R.id.webView)
        progressBar = findViewById(R.id.progressBar)

        // With no URL, the screen stays open with its toolbar but a blank WebView, and no settings
        // or clients are applied.
        if (url.isNullOrEmpty()) {
            log.logRaw(Log.WARN, "URL is null or empty, cannot load WebView.")
            return
        }

        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webSettings.domStorageEnabled = true
        webSettings.loadWithOverviewMode = true
        webSettings.useWideViewPort = true
        webSettings.builtInZoomControls = true
        webSettings.displayZoomControls = false
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT

        // VK 会话使用固定的 Chrome UA
        webSettings.userAgentString = if (vkSession) {
            "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/121.0.0.0 Safari/537.36"
        } else {
            // Otherwise the default agent loses its "; wv" marker and gets an app suffix appended.
            WebSettingHelper.getUserAgent()
                .replace("; wv", "") + " ObsaTor/1.08.10 (ObsaTor)"
        }

        // Both clients receive this activity, whose public members progressBar, vkSession and log2
        // are open to them.
        webView.webViewClient = NavigationWebViewClient(this, 2)

        webView.webChromeClient = NavigationWebChromeClient(this, 2)

        // 加载URL
        webView.loadUrl(url)
        log.logRaw(Log.DEBUG, "Loading URL: $url")
    }

    // 处理ActionBar返回按钮
    final override fun onSupportNavigateUp(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            onBackPressed()
        }
        return true
    }
}
