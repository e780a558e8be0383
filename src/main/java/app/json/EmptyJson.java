/*
 * Keeps one shared, empty Gson JsonObject for callers that need an empty JSON value.
 */
package app.json;

import com.google.gson.JsonObject;

public abstract class EmptyJson {
    public static final JsonObject EMPTY_JSON = new JsonObject();
}
