package ads.bridge;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): an impression detector's settings: the ad view class to look for
 * (or a class name prefix), how deep to search a view for web views, and the class name prefixes
 * to skip. */
public final class MetricsBuffer {
    public String className = "";
    public String classPrefix = "";
    public int searchDepth = 7;
    public ArrayList filters = new ArrayList();

    public MetricsBuffer() {
    }

    public MetricsBuffer(JSONObject json) {
        if (json == null) {
            return;
        }
        className = json.optString("className", "");
        classPrefix = json.optString("classPrefix", "");
        searchDepth = json.optInt("searchDepth", searchDepth);
        JSONArray array = json.optJSONArray("filters");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                filters.add(array.optString(i));
            }
        }
    }
}
