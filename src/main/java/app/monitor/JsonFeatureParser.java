package app.monitor;

import org.json.JSONException;
import org.json.JSONObject;

/** One named monitor config item, filled from its JSON object. */
public abstract class JsonFeatureParser implements Plugin {
    public abstract void parse(JSONObject json) throws JSONException;
}
