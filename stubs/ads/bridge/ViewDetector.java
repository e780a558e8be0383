package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.WeakHashMap;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the base of its ad view detectors. A reported ad view gets a tracking
 * session (createSession) that tracks each web view found in it (collectInfo); a released view's
 * session is dropped. */
public abstract class ViewDetector implements RootTracker {
    public final Object owner;
    public Object baseConfig;
    public final WeakHashMap<View, ViewInfoCollector> sessions = new WeakHashMap<>();
    public final WeakHashMap<View, JSONObject> reports = new WeakHashMap<>();

    public ViewDetector(Object owner) {
        this.owner = owner;
    }

    public abstract View asView(Object obj);

    /** A tracking session for one ad view (a web view tracker). */
    public abstract ViewInfoCollector createSession();

    public abstract void collectInfo(Object obj, ArrayList out);

    public abstract RootTracker asRoot();

    /** An ad view (id) came into sight: track the web views in it. */
    public void reportView(String id, JSONObject info, View view) {
        try {
            info.put("id", id);
        } catch (Exception ignored) {
        }
        ViewInfoCollector session = createSession();
        synchronized (this) {
            sessions.put(view, session);
            reports.put(view, info);
        }
        ArrayList found = new ArrayList();
        collectInfo(view, found);
        for (Object webView : found) {
            session.startTracking((WebView) webView);
        }
    }

    /** The ad view left: its session ends. */
    public void releaseView(View view) {
        synchronized (this) {
            sessions.remove(view);
            reports.remove(view);
        }
    }
}
