/*
 * Base for per-session trackers of WebViews. startTracking registers a web view once by reusing or
 * creating the shared WebViewMonitor for that view, keeping the first monitor as rootTracker and
 * adding an AuthCodeWorker as a listener. It then runs trackView and adds the tracker as a layout
 * listener, so later layout changes run trackView again. trackView, when tracking is enabled and
 * the monitor is active, makes sure the view has a TrackingWebViewClient and schedules a
 * LayoutScanTask. The info callbacks add a window-token flag and remove the excluded flag before
 * delegating to the collector.
 */
package ads.bridge;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class WebViewTracker extends ViewInfoCollector implements View.OnLayoutChangeListener {

    public static final String TAG = StringFog.decrypt("", "");

    /**
     * Maps each web view to its monitor, held weakly. Its containsKey check keeps startTracking
     * from registering a view twice and makes onLayoutChange ignore views that were never
     * registered.
     */
    public final WeakHashMap trackedViews = new WeakHashMap();
    public final ArrayList pendingTrackers = new ArrayList();

    public boolean attached;
    public boolean enabled;
    public String cachedValue;
    public WebViewMonitor rootTracker;
    public ChunkResult layoutScanner;
    public List viewList;

    /**
     * A decode or parse failure is logged and yields an empty JSONObject, and so does a string
     * that decodes to empty.
     */
    public static JSONObject parseJson(WebViewTracker webViewTracker, String str) {
        try {
            str = URLDecoder.decode(str, StringFog.decrypt("", ""));
            if (!TextUtils.isEmpty(str)) {
                return new JSONObject(str);
            }
        } catch (Exception e) {
            String message = StringFog.decrypt("", "");
            String tag = TAG;
            SdkLog.error(tag, tag, message, e, null, false);
        }
        return new JSONObject();
    }

    public abstract Object createTracker(WebView webView);

    @Override
    public final String getCacheKey(Object obj) {
        // Every object maps to the same cachedValue, so the key does not depend on obj.
        return cachedValue;
    }

    @Override
    public final void attachInfo(JSONObject json, View view, Object obj) {
        addWindowToken(json, (WebView) view, obj);
    }

    @Override
    public final void fillInfo(JSONObject json, View view, Object obj) {
        WebView webView = (WebView) view;
        // The excluded flag is cleared before the parent fills in the rest.
        json.remove(JsonKeys.WEBVIEW_EXCLUDED);
        super.fillInfo(json, webView, obj);
    }

    public final void addWindowToken(JSONObject json, WebView webView, Object obj) {
        if (webView != null) {
            try {
                // A failed put is ignored, so the parent attachInfo still runs, and it also runs
                // when webView is null.
                json.put(JsonKeys.HAS_WINDOW_TOKEN, webView.getWindowToken() != null);
            } catch (JSONException ignored) {
            }
        }
        super.attachInfo(json, webView, obj);
    }

    public final void trackView(WebView webView) {
        WebViewMonitor monitor = (WebViewMonitor) trackedViews.get(webView);
        // The monitor is read from trackedViews, so this must only be called for a tracked view;
        // startTracking stores the monitor before calling it.
        if (enabled && monitor.status.active) {
            // The client is installed only when the current one is not already a
            // TrackingWebViewClient, so repeated layout passes do not reinstall it.
            if (!(WebClientFactory.getWebViewClient(webView) instanceof TrackingWebViewClient)) {
                monitor.installClient();
            }
            ChunkResult chunkResult = layoutScanner;
            try {
                // A scheduling failure is logged and swallowed, so tracking continues.
                TaskExecutor.execute(new LayoutScanTask(chunkResult, webView));
            } catch (Exception e) {
                SdkLog.info(ChunkResult.TAG, StringFog.decrypt("", "") + e.getLocalizedMessage());
            }
        }
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        try {
            if (view instanceof WebView) {
                WebView webView = (WebView) view;
                if (trackedViews.containsKey(webView)) {
                    trackView(webView);
                }
            }
        } catch (Throwable e) {
            // Errors are logged rather than thrown, so the app's layout pass is not disturbed.
            ResultCallback.logError(TAG, StringFog.decrypt("", ""), e, false);
        }
    }

    public final void startTracking(WebView view) {
        if (view != null) {
            final WebView webView = view;
            if (!trackedViews.containsKey(webView)) {
                String str = StringFog.decrypt("", "");
                // Monitors are shared through the static MONITORS map, so two trackers of the same
                // view use one monitor.
                WeakHashMap monitors = WebViewMonitor.MONITORS;
                WebViewMonitor monitor = (WebViewMonitor) monitors.get(webView);
                if (monitor == null) {
                    monitor = new WebViewMonitor(webView, str);
                    monitors.put(webView, monitor);
                }
                // Only the first tracked view's monitor becomes rootTracker.
                if (rootTracker == null) {
                    rootTracker = monitor;
                }
                trackedViews.put(webView, monitor);
                AuthCodeWorker authCodeWorker = new AuthCodeWorker(this);
                // The worker is kept both in pendingTrackers and in the monitor's listeners.
                pendingTrackers.add(authCodeWorker);
                monitor.listeners.add(authCodeWorker);
                trackView(webView);
                webView.addOnLayoutChangeListener(this);
            }
        }
    }
}

/** The plain web view tracker (ImpressionDetector.createSession): its tracker of a web view is that view's monitor. */
final class DefaultWebViewTracker extends WebViewTracker {

    DefaultWebViewTracker() {
        // Tracking is on from construction, while the inherited flag's default is false.
        enabled = true;
    }

    @Override
    public Object createTracker(WebView webView) {
        // Returns the shared monitor for the view from MONITORS, creating and storing one if none
        // exists.
        Object monitor = WebViewMonitor.MONITORS.get(webView);
        if (monitor == null) {
            monitor = new WebViewMonitor(webView, "");
            WebViewMonitor.MONITORS.put(webView, monitor);
        }
        return monitor;
    }
}
