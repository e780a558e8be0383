/*
 * A KeyedCache that uses each value as its own key and rejects null values. The four-argument
 * constructor also adds a TimerDrivenTask to the inherited flags list, built from kind, endpoint,
 * apiKey, detail and the inherited values and listener fields.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.util.ArrayList;

import cache.KeyedCache;
import timer.TimerDrivenTask;

public final class InitTask extends KeyedCache {
    public InitTask(String endpoint, String apiKey) {
        super(endpoint, apiKey);
    }

    public InitTask(String endpoint, String apiKey, String detail, int kind) {
        super(endpoint, apiKey);
        TimerDrivenTask task = new TimerDrivenTask(kind,
                Util.composeString("", "", apiKey, new StringBuilder().append(endpoint)), detail,
                Util.finishString(new StringBuilder().append(StringFog.decrypt("", "")).append((String) values)
                        .append(StringFog.decrypt("", "")).append((String) listener), "",
                        ""), null);
        ((ArrayList) flags).add(task);
    }

    @Override
    public Object keyOf(Object value) {
        return value;
    }

    @Override
    public boolean accepts(Object value) {
        return value != null;
    }
}
