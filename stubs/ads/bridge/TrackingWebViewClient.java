package ads.bridge;

import android.graphics.Bitmap;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the web view client a monitor puts in front of the page's own:
 * it notes the page's url in the monitor and hands each call on to the page's client. */
public class TrackingWebViewClient extends WebViewClient {
    public final WebViewClient delegate;
    public final WebViewMonitor monitor;

    public TrackingWebViewClient(WebViewClient delegate, WebViewMonitor monitor) {
        this.delegate = delegate;
        this.monitor = monitor;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        monitor.lastUrl = url;
        if (delegate != null) {
            delegate.onPageStarted(view, url, favicon);
        } else {
            super.onPageStarted(view, url, favicon);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        monitor.lastUrl = url;
        if (delegate != null) {
            delegate.onPageFinished(view, url);
        } else {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        return delegate != null ? delegate.shouldOverrideUrlLoading(view, request)
                : super.shouldOverrideUrlLoading(view, request);
    }
}
