package ads.bridge;

import android.webkit.WebView;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): scans one web view's layout with the tracker's scanner (none set: nothing to do). */
public final class LayoutScanTask implements Runnable {
    public final ChunkResult scanner;
    public final WebView webView;

    public LayoutScanTask(ChunkResult scanner, WebView webView) {
        this.scanner = scanner;
        this.webView = webView;
    }

    @Override
    public void run() {
        if (scanner != null && webView != null) {
            scanner.scan(webView);
        }
    }
}
