package publisher;

import android.webkit.WebView;

import java.util.Date;

/**
 * Stand-in for the Open Measurement SDK's ad session as its view trackers read it (not rebuilt): the tracked
 * view's reference, the session's id and web view, and the last app event's time; no session is started here.
 */
public class AdSession {
    /** The reference to the tracked ad view. */
    public Object viewRef;
    public String id;
    private WebView webView;
    private Date lastEvent;

    public WebView getWebView() {
        return webView;
    }

    public void setLastEvent(Date lastEvent) {
        this.lastEvent = lastEvent;
    }
}
