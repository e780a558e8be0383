package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import java.util.ArrayList;

import org.json.JSONObject;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. It tracks no ad views: it finds no web views in an ad, so the layout handler has nothing to track. */
public class AdViewController {
    /** The controller's state. */
    public final State state = new State();

    public static class State {
        public volatile boolean ready;
    }

    /** Adds the ad's web views to targets; the stand-in knows no ad's views. */
    public void collectWebViews(Object ad, ArrayList<WebView> targets) {
    }

    /** The view that covers the ad; none is known here. */
    public View findView(Object ad) {
        return null;
    }

    public void trackViews(Object ad, ArrayList<WebView> views) {
    }

    public void sendEvent(JSONObject event, WebView webView, Object ad) {
    }
}
