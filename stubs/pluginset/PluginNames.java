// Stand-in: the Bugly monitor SDK's set of enabled plugin names.
package pluginset;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PluginNames {
    public static final List<String> names = new CopyOnWriteArrayList<>();

    private PluginNames() {
    }
}
