package ads.bridge;

import android.view.View;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the base of its view trackers: the info it records of a tracked view. */
public abstract class ViewInfoCollector {

    /** The key under which a tracked view's info is cached. */
    public abstract String getCacheKey(Object obj);

    /** The view's identity: its class and id. */
    public void attachInfo(JSONObject json, View view, Object obj) {
        if (view == null) {
            return;
        }
        try {
            json.put("class", view.getClass().getName());
            json.put("id", Integer.toHexString(System.identityHashCode(view)));
        } catch (JSONException ignored) {
        }
    }

    /** The view's state: its size and whether it is shown. */
    public void fillInfo(JSONObject json, View view, Object obj) {
        if (view == null) {
            return;
        }
        try {
            json.put("width", view.getWidth());
            json.put("height", view.getHeight());
            json.put("shown", view.isShown());
        } catch (JSONException ignored) {
        }
    }

    /** Starts tracking a web view found in the tracked ad view; web view trackers do, a plain collector does not. */
    public void startTracking(WebView view) {
    }
}
