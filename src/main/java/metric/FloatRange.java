package metric;

/** A float slot of a MetricSet (its four ranges); FloatValue is the one held. */
public interface FloatRange {
    float getValue();
}
