package ads.bridge;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the keys of a tracked web view's info. */
public final class JsonKeys {
    public static final String WEBVIEW_EXCLUDED = "webview_excluded";
    public static final String HAS_WINDOW_TOKEN = "has_window_token";

    private JsonKeys() {
    }
}
