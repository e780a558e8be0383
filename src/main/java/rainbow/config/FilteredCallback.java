/*
 * Adapter between config results and a delegate callback, with its mode chosen by method. Mode 0
 * merges results into a captured cache map; any other value keeps only the captured keys. Both
 * modes then forward the map to the delegate.
 */
package rainbow.config;

import java.util.AbstractMap;
import java.util.HashMap;

public final class FilteredCallback implements ConfigCallback {
    public final ConfigCallback delegate;
    public final int method;
    public final Object property;

    public FilteredCallback(Object property, ConfigCallback delegate, int method) {
        this.method = method;
        this.property = property;
        this.delegate = delegate;
    }

    @Override // rainbow.config.ConfigCallback
    public final void onResult(AbstractMap map) {
        switch (this.method) {
            case 0: {
                // Merge freshly fetched values into the already cached ones.
                HashMap cached = (HashMap) this.property;
                // Fetched values overwrite cached entries that have the same key.
                cached.putAll(map);
                this.delegate.onResult(cached);
                return;
            }
            default: {
                // Pass on only the requested keys.
                String[] keys = (String[]) this.property;
                HashMap filtered = new HashMap<>();
                for (String key : keys) {
                    // Requested keys that are missing from the result are dropped, so the delegate
                    // may receive fewer keys than it asked for. Values are cast to String.
                    if (map.containsKey(key)) {
                        filtered.put(key, (String) map.get(key));
                    }
                }
                RainbowConfigManager.log.logFormatted(3, "结果回调: {} 进行回调.", RainbowConfigManager.keysToString(keys));
                this.delegate.onResult(filtered);
                return;
            }
        }
    }
}
