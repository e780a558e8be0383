package app.monitor;

/** Settings of a metric that has no limits of its own beyond its name (list_metric, looper_metric). */
public class SimpleMetric extends MetricConfig {
    public SimpleMetric(String name) {
        super(name);
    }
}
