package app.monitor;

/**
 * Gives the default settings for a key: a metric's config, or a plugin's settings; null for a key
 * that it does not answer.
 */
public interface MetricProvider {
    MetricConfig createConfig(String key);

    Plugin createSettings(String key);
}
