// Stand-in: androidx.lifecycle's SavedStateHandle state under the names androidx.activity.e reads
// (values, providers, flows; set(value, key)): the served SavedStateHandle keeps these private.
package savedvalues;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.savedstate.SavedStateRegistry;

public final class AnalyticsParam {

    /** The plain saved values, by key. */
    public final LinkedHashMap<String, Object> values = new LinkedHashMap<>();

    /** Providers whose state is saved under their key. */
    public final LinkedHashMap<String, SavedStateRegistry.SavedStateProvider> providers = new LinkedHashMap<>();

    /** Flows of saved values, by key. */
    public final LinkedHashMap<String, MutableStateFlow<Object>> flows = new LinkedHashMap<>();

    /** Stores value under key; a flow kept for key takes the value too. */
    public void set(Object value, String key) {
        values.put(key, value);
        MutableStateFlow<Object> flow = flows.get(key);
        if (flow != null) {
            flow.setValue(value);
        }
    }
}
