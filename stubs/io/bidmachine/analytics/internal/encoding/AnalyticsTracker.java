// Stand-in for the BidMachine SDK's analytics tracker record (the SDK is not served: called members
// only): an event name and its parameters; its text form (toString) is what gets encoded, as JSON.
package io.bidmachine.analytics.internal.encoding;

import java.util.Collections;
import java.util.Map;
import org.json.JSONObject;

public class AnalyticsTracker {
    private final String name;
    private final Map<String, ?> params;

    public AnalyticsTracker(String name, Map<String, ?> params) {
        this.name = name;
        this.params = params == null ? Collections.<String, Object>emptyMap() : params;
    }

    @Override
    public String toString() {
        JSONObject json = new JSONObject();
        try {
            json.put("name", name);
            json.put("params", new JSONObject(params));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
        return json.toString();
    }
}
