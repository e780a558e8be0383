package ads.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

/**
 * Stand-in for the ad-quality SDK's ad loader (not rebuilt): it shows nothing, since no ad network
 * loads an ad in this build.
 */
public class AdLoader {
    public static final String TAG = "AdLoader";

    /** Would show the loaded ad over the context with the given values; there is none to show. */
    public void show(Context context, LinkedHashMap values, PendingStateTask task) {
    }

    /** The loader's analytics state; none without an SDK. */
    public analytics.AnalyticsParam analyticsParam;
    /** The last load error of each ad name. */
    public final java.util.HashMap errors = new java.util.HashMap();

    /** Loads one request: no ad network runs here, so the listener hears no fill. */
    public void loadAd(Context context, String name, String placement, AdRequest request, LoadListener listener) {
        listener.onNoFill(request);
    }

    /** Would start the session's loads; the SDK core never runs here. */
    public static void load(TaskOwner.Session session) {
    }

    /** Would hand a script command to the loader; no loader runs here, so it is dropped. */
    public void dispatch(String command, java.util.List args) {
    }
}
