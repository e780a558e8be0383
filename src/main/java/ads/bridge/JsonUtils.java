package ads.bridge;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers of the bridge. */
public final class JsonUtils {
    public static final String TAG = "JsonUtils";

    private JsonUtils() {
    }

    /** The array's items as a list (nulls for JSON nulls). */
    public static ArrayList toList(JSONArray array) {
        ArrayList list = new ArrayList(array.length());
        for (int i = 0; i < array.length(); i++) {
            Object item = array.opt(i);
            list.add(item == JSONObject.NULL ? null : item);
        }
        return list;
    }

    /** The screen values a script asks for (width, height in pixels, cache ttl, density). */
    public static JSONObject buildJson(int width, long ttl, int height, double density) {
        JSONObject json = new JSONObject();
        try {
            json.put("width", width);
            json.put("height", height);
            json.put("ttl", ttl);
            json.put("density", density);
        } catch (JSONException e) {
            SdkLog.error(TAG, TAG, "buildJson", e, null, false);
        }
        return json;
    }

    /** A copy of the object; deep copies nested objects and arrays too. */
    public static JSONObject copy(JSONObject source, boolean deep) {
        JSONObject json = new JSONObject();
        if (source == null) {
            return json;
        }
        try {
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                Object value = source.get(key);
                if (deep && value instanceof JSONObject) {
                    value = copy((JSONObject) value, true);
                } else if (deep && value instanceof JSONArray) {
                    value = new JSONArray(value.toString());
                }
                json.put(key, value);
            }
        } catch (JSONException e) {
            SdkLog.error(TAG, TAG, "copy", e, null, false);
        }
        return json;
    }
}
