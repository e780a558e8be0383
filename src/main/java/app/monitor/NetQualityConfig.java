package app.monitor;

/** The "net_quality" metric's config. */
public class NetQualityConfig extends MetricConfig {
    public NetQualityConfig() {
        super("net_quality");
    }
}
