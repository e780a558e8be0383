package app.monitor;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * The "atta" plugin's settings: the share of events sampled, per event name, with "default" for
 * the names that have none.
 */
public class AttaPlugin extends JsonFeatureParser {
    public final ConcurrentHashMap<String, Float> sampleRates = new ConcurrentHashMap<>();

    /** Each key of the JSON names an event and gives its rate. */
    @Override
    public void parse(JSONObject json) {
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            sampleRates.put(key, (float) json.optDouble(key, 0.0d));
        }
    }
}
