package app.bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** String maps stored as JSON objects (the app heart-beat map and its entries). */
public final class AppUtils {
    private AppUtils() {
    }

    /** The JSON object's entries as strings; null when the text is no JSON object. */
    public static HashMap<String, String> jsonToMap(String json) {
        try {
            JSONObject object = new JSONObject(json);
            HashMap<String, String> map = new HashMap<>();
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                map.put(key, object.optString(key));
            }
            return map;
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }

    /** The map as a JSON object; a null map gives "". */
    public static String mapToJsonString(Map<String, String> map) {
        return map == null ? "" : new JSONObject(map).toString();
    }
}
