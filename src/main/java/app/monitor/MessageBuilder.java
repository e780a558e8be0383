package app.monitor;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The monitor's plugin start and stop notices (MetricPlugin): it keeps which metrics' plugins run,
 * by name and plugin id. Other callers use MessageBuilder under other roles (NsCompositeAdapter,
 * app.monitor5.UploadManager); those are not written here yet.
 */
public final class MessageBuilder {
    private static final MessageBuilder INSTANCE = new MessageBuilder();

    private final Map<String, Integer> running = new LinkedHashMap<>();

    public static MessageBuilder getInstance() {
        return INSTANCE;
    }

    public synchronized void onPluginStart(MetricType metric) {
        if (metric != null) {
            running.put(metric.name, metric.pluginId);
        }
    }

    public synchronized void onPluginStop(MetricType metric) {
        if (metric != null) {
            running.remove(metric.name);
        }
    }
}
