// Stand-in: the Bugly monitor SDK's config center, where start-up registers the config parsers.
package vellevel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ConfigCenter {
    public static final ConfigCenter registry = new ConfigCenter();

    public final List<ConfigParser> parsers = new CopyOnWriteArrayList<>();

    public void register(ConfigParser parser) {
        if (!parsers.contains(parser)) {
            parsers.add(parser);
        }
    }
}
