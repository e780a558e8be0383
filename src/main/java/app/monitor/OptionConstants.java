package app.monitor;

/**
 * Default values of the three options a MonitorOptions holds (metric.MetricConfig starts from them).
 */
public interface OptionConstants {
    int PRIMARY_DEFAULT = 1;
    int SECONDARY_DEFAULT = 2;
    int TERTIARY_DEFAULT = 3;
}
