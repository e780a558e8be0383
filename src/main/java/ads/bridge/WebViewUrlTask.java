package ads.bridge;

import android.webkit.WebView;

import java.util.List;

/** Submits an OpenUrlTask when URL handling is enabled and the URL matches a configured prefix, or when no prefixes are configured. */
public final class WebViewUrlTask extends SafeRunnable {
    public final AuthCodeWorker session;
    public final WebView webView;
    public final String url;
    public final boolean openExternal;

    public WebViewUrlTask(AuthCodeWorker session, WebView webView, String url, boolean openExternal) {
        this.session = session;
        this.webView = webView;
        this.url = url;
        this.openExternal = openExternal;
    }

    @Override
    public final void doWork() {
        AuthCodeWorker s = session;
        Endpoint endpoint = s.endpoint;
        if (endpoint.enabled) {
            List<String> schemes = endpoint.urlPrefixes;
            WebView webView = this.webView;
            String u = this.url;
            boolean openExternal = this.openExternal;
            if (schemes == null || schemes.isEmpty()) {
                // No prefixes configured: every URL is accepted
                TaskExecutor.execute(new OpenUrlTask(s, webView, u, openExternal));
            } else {
                for (String f : schemes) {
                    if (u.startsWith(f)) {
                        TaskExecutor.execute(new OpenUrlTask(s, webView, u, openExternal));
                        return;
                    }
                }
            }
        }
    }
}
