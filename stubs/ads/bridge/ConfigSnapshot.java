package ads.bridge;

import org.json.JSONObject;

/** Stand-in for a part of the ad-quality SDK that is not in this build (not rebuilt): only the members the bridge calls. */
public class ConfigSnapshot {
    public static final String overridesKey = "";
    public final JSONObject overrides = new JSONObject();
    public final JSONObject defaults = new JSONObject();
}
