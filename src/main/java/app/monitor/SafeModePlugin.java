package app.monitor;

import org.json.JSONObject;

/** The "safe_mode" plugin's settings, read like the other monitor configs: "enabled", only when present. */
public class SafeModePlugin extends JsonFeatureParser {
    public boolean enabled;

    @Override
    public void parse(JSONObject json) {
        if (json.has("enabled")) {
            enabled = json.optBoolean("enabled", false);
        }
    }
}
