/*
 * Base type for objects that fill themselves from a JSONObject.
 */
package app.monitor5;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParser {
    public abstract void parseJson(JSONObject jsonObject) throws JSONException;
}
