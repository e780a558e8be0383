/*
 * Hosts a payment page in a full-screen web view, taking the page address from the intent's data
 * and an optional "login_id" extra. onCreate configures the web view, installs the navigation
 * clients in mode 0, and, for hosts whose trimmed domain is listed in AccessPolicy.cookieDomains,
 * clears the known cookie keys and then sets client identity, language, version, device and
 * channel cookies before loading the page. Back walks the web history first; once history is
 * exhausted it starts the login result fetch when a login id was given, then closes. Pause and
 * resume are forwarded to the web view.
 */
package com.renrinex.android.asdk.channel.web

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import app.beacon.AlsaraManager
import com.google.android.gms.internal.measurement.g4_2
import com.google.android.gms.internal.play_billing.j
import com.renrinex.android.asdk.core.ASDKManager
import com.renrinex.android.asdk.core.R
import com.renrinex.android.asdk.core.log.LoggerFactory
import app.monitor5.ChannelConfig
import app.channel.AppUtils
import app.channel.SignUtil
import app.device.SettingsUtil
import app.login.LoginManager
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import tasks.AccessPolicy
import app.tasks.NavigationWebViewClient
import tasks.NavigationWebChromeClient as PayChromeClient

class PayWebViewActivity : Activity() {
    companion object {
        @JvmField
        val logger = LoggerFactory.getLogger("PayWebViewActivityLog")
    }

    /**
     * Holds the intent's data URI as text; when the intent carries no data it stays null and
     * onCreate finishes before anything is loaded.
     */
    var pageUrl: String? = null
    /**
     * These lazy lookups resolve on first read, so nothing may touch them before setContentView in
     * onCreate, or the views would not be found.
     */
    val webView by lazy { findViewById<WebView>(R.id.pay_webview) }
    val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    val progressBar by lazy { findViewById<android.widget.ProgressBar>(R.id.progressBar) }
    /**
     * History is consumed one page at a time; only when none is left does the activity close.
     */
    override fun onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            // The login result fetch starts only when a login id arrived with the intent, and it
            // runs just before finish.
            if (loginId.isNotEmpty()) {
                LoginManager.startFetchLoginResult()
            }
            finish()
        }
    }

    /**
     * Empty is the default when the "login_id" extra is absent, which makes onBackPressed skip the
     * login fetch.
     */
    var loginId: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.statusBarColor = Color.WHITE

        window?.decorView?.let { decorView ->
            decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }

        // Must run before the first read of webView, toolbar or progressBar.
        setContentView(R.layout.pay_webview_activity)
        webView.settings.apply {
            allowFileAccess = true
            javaScriptEnabled = true
            // File URLs may not read other file URLs, even though general file and content access
            // stay on.
            allowFileAccessFromFileURLs = false
            allowContentAccess = true
        }
        webView.webViewClient = NavigationWebViewClient(this, 0)
        webView.webChromeClient = PayChromeClient(this, 0)
        // DOM storage is switched on only when j.c returns true for the data string; otherwise the
        // default is kept.
        if (intent?.data != null) {
            if (j.c(intent?.data.toString())) {
                webView.settings.domStorageEnabled = true
            }
        }

        pageUrl = intent?.data?.toString()
        loginId = intent.getStringExtra("login_id") ?: ""
        // No data URI means there is nothing to show, so the activity closes and skips cookie
        // setup and loading.
        val url = pageUrl ?: run {
            finish()
            return
        }
        // Share the client identity with the page through cookies on known domains
        try {
            if (!TextUtils.isEmpty(url)) {
                val httpUrl = url.toHttpUrlOrNull()
                if (httpUrl != null) {
                    var domain = httpUrl.host
                    // Keeps the last two host labels: for "m.pay.site.org" the second search finds
                    // the dot before "site", giving "site.org"; a host with one or no dot has
                    // lastIndex -1 and stays whole.
                    val lastIndex = domain.lastIndexOf(".", domain.lastIndexOf(".") - 1)
                    if (lastIndex >= 0) {
                        domain = domain.substring(lastIndex + 1)
                    }
                    // Cookies are written only for listed domains, and the known keys are cleared
                    // first so old values do not linger.
                    if (AccessPolicy.cookieDomains.contains(domain)) {
                        AccessPolicy.clearCookies(url, AccessPolicy.cookieKeys)
                        // The identity value is looked up in order: live value, the manager's
                        // cached copy, then the stored setting, which is written back into the
                        // manager's cache.
                        var alsara = AlsaraManager.getInstance()!!.getAlsara36()
                        if (alsara == null) {
                            Log.e("syncCookie", "alsara36 == null")
                            val manager = AlsaraManager.getInstance()!!
                            alsara = manager.cachedAlsara
                            if (alsara == null) {
                                alsara = SettingsUtil.getString(ASDKManager.app, "key_alsara_cache")
                                manager.cachedAlsara = alsara
                            }
                        }
                        if (alsara == null) {
                            Log.e("syncCookie", "alsara == null")
                        } else {
                            // Each cookie is scoped to the trimmed domain; a missing value is
                            // logged and its cookie is skipped.
                            AccessPolicy.setCookie(url, AccessPolicy.buildCookie("app_client_id", alsara, domain).toCookieString(false))
                        }
                        val androidId = SignUtil.getAndroidId(this)
                        if (androidId == null) {
                            Log.e("syncCookie", "androidID == null")
                        } else {
                            AccessPolicy.setCookie(url, AccessPolicy.buildCookie("android_client_id", androidId, domain).toCookieString(false))
                        }
                        AccessPolicy.setCookie(url, AccessPolicy.buildCookie("app_lang", g4_2.x().toLanguageTag(), domain).toCookieString(false))
                        AccessPolicy.setCookie(url, AccessPolicy.buildCookie("app_client_version", "4.0.2_40002_9", domain).toCookieString(false))
                        AccessPolicy.setCookie(url, AccessPolicy.buildCookie("app_cirsi", AlsaraManager.riskSafeDeviceId, domain).toCookieString(false))
                        AccessPolicy.setCookie(url, AccessPolicy.buildCookie("app_cirdi", AlsaraManager.originDeviceId, domain).toCookieString(false))
                        val channelId = ChannelConfig.channel
                        // A null channel falls back to the fixed literal.
                        AccessPolicy.setCookie(url, AccessPolicy.buildCookie("from_channel_id", channelId ?: "10014", domain).toCookieString(false))
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        webView.loadUrl("$pageUrl")
        toolbar.setNavigationIcon(R.drawable.ic_close)
        // The close icon runs onBackPressed, so it also steps back through history before closing.
        toolbar.setNavigationOnClickListener { onBackPressed() }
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
