package com.renrinex.android.asdk.core.login

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import app.debug.panel.ClickDispatcher
import app.tasks.NavigationWebViewClient
import com.renrinex.android.asdk.core.R

/**
 * The login screen's "find account" page: shows [url] (set by FindAccountSpan before it starts
 * this screen) in a web view; links with other schemes leave to their apps (NavigationWebViewClient
 * kind 5), the close button finishes (ClickDispatcher kind 24).
 */
class FindAccountActivity : Activity() {
    companion object {
        @JvmField
        var url: String = ""
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.find_account_activity)
        findViewById<View>(R.id.close_button).setOnClickListener(ClickDispatcher(this, 24))
        val webView = findViewById<WebView>(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = NavigationWebViewClient(this, 5)
        webView.loadUrl(url)
    }
}
