/*
 * A WebChromeClient that mirrors the WebView's load progress on the activity's ProgressBar and
 * hides the bar once progress reaches 100. The bar is read from the activity on every update, so
 * it has to be assigned before loading starts, or the update throws.
 */
package app.ui.listeners;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.obsator.page.settings.WebViewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class WebProgressClient extends WebChromeClient {
    public final WebViewActivity activity;

    public WebProgressClient(WebViewActivity webViewActivity) {
        super();
        this.activity = webViewActivity;
    }

    @Override
    public final void onProgressChanged(WebView webView, int progress) {
        super.onProgressChanged(webView, progress);
        ProgressBar progressBar = this.activity.progressBar;
        if (progressBar != null) {
            progressBar.setProgress(progress);
            // Progress runs from 0 to 100, and only the exact value 100 hides the bar. An update
            // of 99 sets the bar nearly full but leaves it shown.
            if (progress == 100) {
                WebViewActivity webViewActivity = this.activity;
                View progressView = webViewActivity.progressBar;
                if (progressView != null) {
                    progressView.setVisibility(8);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                    throw null;
                }
            }
            return;
        }
        // A null progressBar ends here: Intrinsics.throwUninitializedPropertyAccessException is given the field name and the throw stops the
        // update.
        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
        throw null;
    }
}
