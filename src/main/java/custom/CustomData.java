package custom;

import app.monitor.CustomParams;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The custom values an app attaches to its monitor reports: user values by key, user and business
 * parameters (CustomParams, keys up to 256 chars, at most 64 each: GUESS), tags and extra entries.
 */
public final class CustomData implements Cloneable {
    public ConcurrentHashMap<String, String> userValues = new ConcurrentHashMap<>();
    public CustomParams userParams = new CustomParams(256, 64, 0);
    public CustomParams bizParams = new CustomParams(256, 64, 0);
    public List<String> tagList = new ArrayList<>();
    public List<String> extraList = new ArrayList<>();

    /** The user values, user params, tags and extra entries as one object; null when all are empty. */
    public JSONObject toUserCustomJson() throws JSONException {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : userValues.entrySet()) {
            json.put(entry.getKey(), entry.getValue());
        }
        JSONObject params = userParams.toJson();
        if (params != null) {
            json.put("params", params);
        }
        if (!tagList.isEmpty()) {
            json.put("tags", new JSONArray(tagList));
        }
        if (!extraList.isEmpty()) {
            json.put("extras", new JSONArray(extraList));
        }
        return json.length() == 0 ? null : json;
    }

    /** A copy whose maps and lists are its own. */
    @Override
    public CustomData clone() {
        CustomData copy = new CustomData();
        copy.userValues.putAll(userValues);
        copy.userParams = copyOf(userParams);
        copy.bizParams = copyOf(bizParams);
        copy.tagList.addAll(tagList);
        copy.extraList.addAll(extraList);
        return copy;
    }

    private static CustomParams copyOf(CustomParams source) {
        CustomParams copy = new CustomParams(source.maxKeyLength, source.maxSize, 0);
        ((ConcurrentHashMap) copy.params).putAll((ConcurrentHashMap) source.params);
        return copy;
    }
}
