package app.monitor5;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The values the app sets for its own use that every monitor record carries as "user_custom". */
public final class SystemStats {
    private static final SystemStats INSTANCE = new SystemStats();

    private final Map<String, String> userCustom = new ConcurrentHashMap<>();

    public static SystemStats getInstance() {
        return INSTANCE;
    }

    public void putUserCustom(String key, String value) {
        if (value == null) {
            userCustom.remove(key);
        } else {
            userCustom.put(key, value);
        }
    }

    public JSONObject getUserCustom() {
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : userCustom.entrySet()) {
            try {
                json.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {
                // keys are never null here
            }
        }
        return json;
    }
}
