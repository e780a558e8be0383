// Stand-in for the reporting server (outside code, not served): it receives the report requests
// the app sends and keeps them, each as its url and its decoded query parameters.
package reportserver;

import android.net.Uri;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ReportServer {
    public static final List<Map<String, String>> received = new ArrayList<>();

    private ReportServer() {
    }

    /** Takes one report request; false when the url is no http(s) request. */
    public static synchronized boolean receive(String requestUrl) {
        Uri uri = Uri.parse(requestUrl);
        if (!"http".equals(uri.getScheme()) && !"https".equals(uri.getScheme())) {
            return false;
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("url", uri.getScheme() + "://" + uri.getAuthority() + uri.getPath());
        for (String name : uri.getQueryParameterNames()) {
            params.put(name, uri.getQueryParameter(name));
        }
        received.add(params);
        return true;
    }
}
