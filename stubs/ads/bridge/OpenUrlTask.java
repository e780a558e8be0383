package ads.bridge;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class OpenUrlTask extends SafeRunnable {
    public final AuthCodeWorker session;
    public final WebView webView;
    public final String url;
    public final boolean openExternal;

    public OpenUrlTask(AuthCodeWorker session, WebView webView, String url, boolean openExternal) {
        this.session = session;
        this.webView = webView;
        this.url = url;
        this.openExternal = openExternal;
    }

    /** Opens the URL outside the app when asked, else in the web view. */
    @Override
    public void doWork() {
        if (openExternal) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webView.getContext().startActivity(intent);
        } else {
            webView.post(() -> webView.loadUrl(url));
        }
    }
}
