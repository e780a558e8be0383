package app.adsession;

import android.webkit.WebView;

/**
 * Stand-in for the Open Measurement SDK's ad session as its app-state trackers read it (not
 * rebuilt): the tracked view's reference, the ad's id and the session's web view; no session is
 * started in this build.
 */
public class AdSession {
    /** The reference to the tracked ad view. */
    public Object viewRef;
    public String adId;
    private WebView webView;

    public WebView getWebView() {
        return webView;
    }

    private java.util.Date timestamp;

    /** The time of the app's last return to the foreground, as the app-state tracker hands it on. */
    public void setTimestamp(java.util.Date timestamp) {
        this.timestamp = timestamp;
    }
}
