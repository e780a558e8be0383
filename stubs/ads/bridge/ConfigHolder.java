package ads.bridge;

import androidx.appcompat.app.d0;

import org.json.JSONObject;

/**
 * Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): one config of the
 * SDK: a = its JSON (no remote config is fetched here, so it is empty), b = the value read from it.
 */
public class ConfigHolder extends d0 {
    public ConfigHolder(JSONObject json, Object value) {
        this.a = json;
        this.b = value;
    }

    @Override
    public synchronized JSONObject g() {
        return (JSONObject) a;
    }
}
