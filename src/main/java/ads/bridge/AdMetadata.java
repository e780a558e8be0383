package ads.bridge;

import java.util.HashMap;
import java.util.Map;

/** One ad's metadata as the bridge's call table reads it: named values and the ad's id once known. */
public final class AdMetadata {
    public final Map<String, Object> values = new HashMap<>();
    public volatile String adId;

    /** The value under key; taken out when remove is set. */
    public Object lookup(String key, boolean remove) {
        synchronized (values) {
            return remove ? values.remove(key) : values.get(key);
        }
    }
}
