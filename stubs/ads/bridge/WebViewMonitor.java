package ads.bridge;

import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): one tracked web view (one monitor a view, kept in MONITORS): whether tracking is on, the
 * listeners of its trackers, and the tracking client it puts in front of the page's own client. */
public final class WebViewMonitor {
    public static final WeakHashMap MONITORS = new WeakHashMap();

    public final WeakReference<WebView> webView;
    public final String name;
    public final Status status = new Status();
    public final List listeners = new CopyOnWriteArrayList();
    public volatile String lastUrl;

    public WebViewMonitor(WebView webView, String name) {
        this.webView = new WeakReference<>(webView);
        this.name = name;
    }

    /** Puts a tracking client in front of the web view's own client (kept as its delegate). */
    public void installClient() {
        WebView view = webView.get();
        if (view == null) {
            return;
        }
        WebViewClient current = Build.VERSION.SDK_INT >= 26 ? view.getWebViewClient() : null;
        if (current instanceof TrackingWebViewClient) {
            return;
        }
        view.setWebViewClient(new TrackingWebViewClient(current, this));
    }

    /** Whether the monitor still tracks its view. */
    public static final class Status {
        public volatile boolean active = true;
    }
}
