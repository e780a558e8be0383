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

    /** Values bound by name (the scope role: NsCompositeAdapter.g binds one into a copy). */
    private final Map<String, Object> values = new LinkedHashMap<>();

    /** A new builder holding the same bound values. */
    public synchronized MessageBuilder copy() {
        MessageBuilder builder = new MessageBuilder();
        builder.values.putAll(values);
        return builder;
    }

    public synchronized void put(String name, Object value) {
        values.put(name, value);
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
