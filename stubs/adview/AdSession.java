package adview;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

/**
 * Stand-in for the Open Measurement SDK's published ad session (not rebuilt), as
 * app.task4.JsonPostTask reads it: the session's id, the state last published to it, when it was
 * exposed and the web view whose bridge receives the view tree.
 */
public class AdSession {
    public final String uid;
    public int state;
    public long exposedTime;
    private final WeakReference<WebView> view;

    public AdSession(String uid, WebView view, long exposedTime) {
        this.uid = uid;
        this.view = new WeakReference<>(view);
        this.exposedTime = exposedTime;
    }

    public WebView getView() {
        return view.get();
    }
}
