package adview;

import android.webkit.WebView;

import com.google.android.gms.internal.ads.vw0;

/**
 * Stand-in for the Open Measurement SDK's published ad session (not rebuilt), as
 * app.task4.JsonPostTask reads it: the session's id, the state last published to it, when it was
 * exposed and the web view whose bridge receives the view tree.
 */
public class AdSession {
    public final String uid;
    public int state;
    public long exposedTime;
    /** The session's key under its id (a web page's session: no view bound, not exposed yet). */
    public int vidKey;
    /**
     * The reference to the session's web view; app.webview.RenderGoneClient swaps it for an empty
     * one once the view's renderer is gone, so the dead view is not used again.
     */
    public vw0 fallbackView;

    public AdSession(String uid, WebView view, long exposedTime) {
        this.uid = uid;
        this.fallbackView = new vw0(view);
        this.exposedTime = exposedTime;
    }

    public AdSession(String uid, int vidKey) {
        this(uid, null, 0L);
        this.vidKey = vidKey;
    }

    public WebView getView() {
        return (WebView) fallbackView.get();
    }
}
