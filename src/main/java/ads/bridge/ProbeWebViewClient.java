package ads.bridge;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** A WebViewClient used as a probe (WebClientFactory): it hands page events on to the client it wraps, if any. */
public class ProbeWebViewClient extends WebViewClient implements ProbeTarget {
    public final WebViewClient delegate;
    public final ProbeHandler handler;

    public ProbeWebViewClient(WebViewClient delegate, ProbeHandler handler) {
        this.delegate = delegate;
        this.handler = handler;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        }
    }
}
