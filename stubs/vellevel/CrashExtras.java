// Stand-in: the Bugly crash SDK's extra key/values attached to crash reports.
package vellevel;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class CrashExtras {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    private CrashExtras() {
    }

    public static void put(String key, String value) {
        if (key != null && value != null) {
            values.put(key, value);
        }
    }
}
