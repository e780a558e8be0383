/*
 * Fills session settings from a JSON object. An absent key leaves the current value, and the opt
 * defaults apply only when a present value cannot be read as the expected type.
 */
package app.monitor;

import org.json.JSONObject;

public final class SessionConfig
        extends JsonFeatureParser {

    public long sessionThreshold;
    public boolean sessionEnabled;
    public boolean enabled;

    @Override
    public final void parse(JSONObject json) {
        if (json.has("enabled")) {
            enabled = json.optBoolean("enabled", true);
        }
        if (json.has("session_enabled")) {
            sessionEnabled = json.optBoolean("session_enabled", false);
        }
        if (json.has("session_threshold")) {
            sessionThreshold = json.optLong("session_threshold", 30000L);
        }
    }
}
