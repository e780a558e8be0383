package v3;

/**
 * The sampling policy a metric.report.MonitorConfig may carry; nothing in the program reads one
 * yet, so it declares no members.
 */
public interface Sampler {
}
