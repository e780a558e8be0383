/*
 * Holds the event settings for one endpoint on top of the base Metric settings: accepted event
 * names, batch length and cache interval. applyConfig merges a JSON object over the current values
 * and keeps any key that is absent. copyFrom, createCopy and clone duplicate the settings into
 * another instance.
 */
package app.monitor5;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public final class EventConfig extends Metric {
    public final ArrayList events = new ArrayList();
    public int batchLength = 20;
    public long cacheIntervalSecond = 300;

    public EventConfig(String endPoint) {
        super(endPoint, true, 100000, 1.0f);
    }

    @Override
    public void applyConfig(JSONObject config) {
        if (null == config) {
            return;
        }
        super.applyConfig(config);
        try {
            final ArrayList array = events;
            // The list is replaced only when "events" is present and is an array. Otherwise the
            // old events stay.
            if (config.has("events")) {
                final JSONArray arr = config.optJSONArray("events");
                if (arr != null) {
                    array.clear();
                    for (int i = 0; i < arr.length(); ++i) {
                        // A throw here is caught below, and the already cleared list then keeps
                        // only the entries added so far. Empty names are dropped, so ["a","","b"]
                        // becomes [a, b].
                        final String v = arr.getString(i);
                        if (!TextUtils.isEmpty(v)) {
                            array.add(v);
                        }
                    }
                }
            }
            if (config.has("batch_length")) {
                final int val = config.optInt("batch_length", 20);
                // A negative value falls back to 20, so -5 gives 20, while 0 is kept.
                batchLength = val >= 0 ? val : 20;
            }
            if (config.has("cache_interval_second")) {
                final long interval = config.optLong("cache_interval_second", 300L);
                // A negative interval falls back to 300, so -1 gives 300.
                cacheIntervalSecond = interval >= 0L ? interval : 300L;
            }
            // The limits are read but not stored.
            if (config.has("dimensions_limit")) {
                config.optInt("dimensions_limit", 50);
            }
            if (config.has("metrics_limit")) {
                config.optInt("metrics_limit", 50);
            }
        } catch (Throwable tr) {
            // A malformed config is ignored.
        }
    }

    @Override
    public void copyFrom(Metric value) {
        super.copyFrom(value);
        if (value instanceof EventConfig) {
            EventConfig ec = (EventConfig) value;
            final ArrayList array = this.events;
            // The contents are copied into this instance's own list, so the two instances do not
            // share one list.
            array.clear();
            array.addAll(ec.events);
            this.batchLength = ec.batchLength;
            this.cacheIntervalSecond = ec.cacheIntervalSecond;
        }
    }

    @Override
    public Metric createCopy() {
        // The new instance starts with constructor defaults for the same endpoint, and copyFrom
        // then overwrites them.
        EventConfig e = new EventConfig(endPoint);
        e.copyFrom(this);
        return e;
    }

    @Override
    public Object clone() {
        return createCopy();
    }
}
