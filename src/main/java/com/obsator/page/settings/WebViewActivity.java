/*
 * Shows a web page inside the app under a white toolbar. The address and title come from the
 * launching intent's "extra_url" and "extra_title" extras. onCreate sets up the toolbar and status
 * bar first. Only when the address is non-empty does it configure the WebView, set a custom user
 * agent, attach page and progress clients and load the page. The toolbar up button and the system
 * back key both step back through the WebView's history first, and leave the screen only when
 * there is no history.
 */
package com.obsator.page.settings;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.compose.runtime.internal.StabilityInferred;

import app.core.AppContext;
import kotlin.text.StringsKt;
import androidx.appcompat.app.ActionBar;
import app.log.Logger2;
import app.ui.listeners.WebPageClient;
import app.ui.listeners.WebProgressClient;

import com.obsator.R;
import com.dalbemex.sysavik.BaseActivity;
import kotlin.jvm.internal.Intrinsics;

@StabilityInferred(parameters = 0)
public final class WebViewActivity extends BaseActivity {
    public final Logger2 logger4 = new Logger2("WebViewActivityLog");

    /**
     * Assigned in onCreate; both back handlers dereference it, so they rely on onCreate having
     * reached the findViewById call.
     */
    public WebView webView;
    public ProgressBar progressBar;

    @Override
    public final boolean onSupportNavigateUp() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            // Delegates to onBackPressed, which checks canGoBack again, finds it false and falls
            // through to the default back behaviour.
            WebViewActivity.this.onBackPressed();
        }
        // Returning true tells the framework that up navigation was handled.
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pz_activity_webview);

        String url = getIntent().getStringExtra("extra_url");
        String itemName = getIntent().getStringExtra("extra_title");
        logger4.log(Log.DEBUG, "URL: " + url + ", Title: " + itemName);

        // A missing title becomes empty so setTitle and the log lines get non-null text.
        if (itemName == null) {
            itemName = "";
        }

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(getColor(R.color.white));
        toolbar.setElevation(4f);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setHomeButtonEnabled(true);
        }
        setTitle(itemName);
        logger4.log(Log.DEBUG, "WebViewActivity - Setting toolbar title to: " + itemName);
        logger4.log(Log.DEBUG, "WebViewActivity - Toolbar title after setting: " + toolbar.getTitle());

        getWindow().setStatusBarColor(getColor(R.color.white));
        // The light status bar flag draws dark icons so they stay visible on the white bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        // Views are bound before the address check so the back handlers can still call canGoBack
        // when nothing was loaded.
        webView = findViewById(R.id.webView);
        progressBar = findViewById(R.id.progressBar);

        // An absent or empty address leaves the WebView blank, with default settings and no
        // clients.
        if (url == null || url.isEmpty()) {
            logger4.log(Log.WARN, "URL is null or empty, cannot load WebView.");
            return;
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Overview mode with a wide viewport fits the page width to the screen; pinch zoom works
        // without on-screen zoom buttons.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        String defaultUserAgent = WebSettings.getDefaultUserAgent(AppContext.getContext());
        // Throws if the platform returns null, before the string is edited.
        Intrinsics.checkNotNullExpressionValue(defaultUserAgent, "getDefaultUserAgent(...)");
        // Drop the WebView marker from the default agent and append the app's own tag
        String customUserAgent = StringsKt.replace(defaultUserAgent, "; wv", "", false) + " ObsaTor/1.06.05 (ObsaTor)";
        settings.setUserAgentString(customUserAgent);

        // Both clients are attached before loadUrl so they receive callbacks for the first load
        // too.
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebProgressClient(this));
        webView.loadUrl(url);

        logger4.log(Log.DEBUG, "Loading URL: " + url);
    }

    @Override
    public final void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
