package ads.bridge;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

/**
 * Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): the settings of
 * the WebView client search (WebClientFactory), read from the SDK's config under these keys, else the
 * defaults: the class names the search steps into from the view, and from a found client.
 */
public class ClientConfig {
    public final JSONObject json;
    public final String listKey = "webview_client_path";
    public final List defaults = Arrays.asList("android.webkit.", "com.android.webview.", "org.chromium.");
    public final String outerDepthKey = "webview_client_depth";
    public final String nodesKey = "webview_client_nodes";
    public final ArrayList defaultNodes = new ArrayList();
    public final String innerDepthKey = "webview_client_inner_depth";

    public ClientConfig(JSONObject json) {
        this.json = json;
    }
}
