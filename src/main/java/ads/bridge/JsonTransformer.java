/*
 * Single-method contract that maps a key and a JSON object to a JSON object.
 */
package ads.bridge;

import org.json.JSONObject;

public interface JsonTransformer {
    JSONObject transform(String key, JSONObject payload);
}
