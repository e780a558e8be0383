package jscallback;

import org.json.JSONObject;

/**
 * A page's JavaScript request handed to its native handler: the request's JSON (with its
 * callbackId), or null when the page sent none.
 */
public interface CallbackHandler {
    void handleCallback(JSONObject request);
}
