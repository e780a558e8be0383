// Stand-in for the Bugly crash SDK's user settings (Bugly is not served on Maven Central): one per process, named values.
package app.monitor5;

import java.util.HashMap;
import java.util.Map;

public final class SettingsHolder {
    private static SettingsHolder instance;

    public final Map<String, String> values = new HashMap<>();

    public static synchronized SettingsHolder getInstance() {
        if (instance == null) {
            instance = new SettingsHolder();
        }
        return instance;
    }
}
