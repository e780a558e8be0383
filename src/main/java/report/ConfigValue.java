package report;

/** A value slot of a metric.MetricSet (BoundedList is the one held). */
public interface ConfigValue {
}
