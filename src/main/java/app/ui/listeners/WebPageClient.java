package app.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.core.AppContext;
import app.common2.Dispatcher;
import app.log.Logger2;
import app.push.MultiAdapter;

import com.obsator.page.settings.WebViewActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class WebPageClient extends WebViewClient {
        public final WebViewActivity activity;

        public WebPageClient(WebViewActivity webViewActivity) {
            super();
            this.activity = webViewActivity;
        }

        @Override // android.webkit.WebViewClient
        public final void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
            WebViewActivity webViewActivity = this.activity;
            // Visibility 8 is View.GONE, so once the page is done the bar is taken out of the
            // layout rather than only made invisible.
            View progressView = webViewActivity.progressBar;
            if (progressView != null) {
                progressView.setVisibility(8);
                webViewActivity.logger4.log(3, "Page finished loading: " + url);
                return;
            }
            // Reached only when progressBar is still null; Intrinsics.throwUninitializedPropertyAccessException is given the field name and the
            // throw ends the callback.
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }

        @Override // android.webkit.WebViewClient
        public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
            WebViewActivity webViewActivity = this.activity;
            View progressView = webViewActivity.progressBar;
            if (progressView != null) {
                // Visibility 0 is View.VISIBLE. The bar is shown again at every page start,
                // because the finish and error callbacks hide it.
                progressView.setVisibility(0);
                webViewActivity.logger4.log(3, "Page started loading: " + url);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }

        @Override // android.webkit.WebViewClient
        public final void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
            super.onReceivedError(webView, errorCode, description, failingUrl);
            WebViewActivity webViewActivity = this.activity;
            View progressView = webViewActivity.progressBar;
            if (progressView != null) {
                progressView.setVisibility(8);
                // Only this callback logs at error level, with the code, description and failing
                // URL joined into one line.
                webViewActivity.logger4.error(
                        "WebView Error: Code=" + errorCode + ", Desc=" + description + ", URL=" + failingUrl);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("progressBar");
            throw null;
        }

        // intent:// and market:// links go to a web fallback or the Play Store page instead of loading directly.
        @Override // android.webkit.WebViewClient
        public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
            WebViewActivity webViewActivity = this.activity;
            Logger2 logger = webViewActivity.logger4;
            // A null or empty URL returns false at once, so the WebView handles it and the
            // dispatcher is never called.
            if (url == null || url.length() == 0) {
                return false;
            }
            if (StringsKt.startsWith(url, "intent://", false)) {
                try {
                    Uri uri = Uri.parse(url);
                    // The link is parsed as an intent URI to read its browser_fallback_url extra.
                    // That fallback is loaded only when isWebUrl accepts it as http or https; a
                    // fallback with any other scheme falls through to the id check.
                    String urlParam = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
                    if (urlParam != null && urlParam.length() != 0 && isWebUrl(urlParam)) {
                        // Returning true tells the WebView not to load the original URL. With a
                        // null webView the link is still consumed, but nothing is loaded.
                        if (webView == null) {
                            return true;
                        }
                        webView.loadUrl(urlParam);
                        return true;
                    }
                    // Without a usable fallback, the id query parameter becomes a Play Store
                    // details URL. For example, id=com.example.game loads that details URL ending
                    // in id=com.example.game.
                    String packageName = uri.getQueryParameter("id");
                    if (packageName != null && packageName.length() != 0) {
                        String storeUrl = "https://play.google.com/store/apps/details?id=".concat(packageName);
                        if (webView == null) {
                            return true;
                        }
                        webView.loadUrl(storeUrl);
                        return true;
                    }
                    // As the last try, the intent itself is launched. BROWSABLE is added, and the
                    // component and selector are cleared, so resolution goes by action, data and
                    // categories rather than by a class named in the link. It starts only if some
                    // activity resolves it; otherwise control falls through.
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.addFlags(268435456);
                    if (intent.resolveActivity(webViewActivity.getPackageManager()) != null) {
                        webViewActivity.startActivity(intent);
                        return true;
                    }
                } catch (Exception e) {
                    logger.errorWithStack("Failed to handle intent:// URL: ".concat(url), e);
                }
            }
            if (StringsKt.startsWith(url, "market://", false)) {
                try {
                    String packageName2 = Uri.parse(url).getQueryParameter("id");
                    if (packageName2 != null && packageName2.length() != 0) {
                        String storeUrl = "https://play.google.com/store/apps/details?id=".concat(packageName2);
                        if (webView != null) {
                            webView.loadUrl(storeUrl);
                        }
                        return true;
                    }
                } catch (Exception e2) {
                    logger.errorWithStack("Failed to handle market:// URL: ".concat(url), e2);
                }
            }
            Logger2 dispatcherLogger = Dispatcher.log;
            // Every URL that reaches this point is wrapped in a MultiAdapter and passed to
            // Dispatcher.jumpToPage. Returning false still lets the WebView load it.
            Dispatcher.jumpToPage(AppContext.getContext(), new MultiAdapter(url));
            return false;
        }

        /**
         * The scheme comparison ignores case, so HTTPS passes. A URL with no scheme gives null,
         * which equalsIgnoreCase treats as no match.
         */
        private static boolean isWebUrl(String url) {
            String scheme = Uri.parse(url).getScheme();
            return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
        }
    }
