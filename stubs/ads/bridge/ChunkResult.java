package ads.bridge;

import android.webkit.WebView;

import java.util.WeakHashMap;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): a tracker's layout scanner: the last layout seen of each scanned web view
 * (width, height, attached to a window). */
public final class ChunkResult {
    public static final String TAG = "ChunkResult";

    public final WeakHashMap<WebView, int[]> layouts = new WeakHashMap<>();

    public synchronized void scan(WebView webView) {
        layouts.put(webView, new int[]{webView.getWidth(), webView.getHeight(), webView.getWindowToken() != null ? 1 : 0});
    }
}
