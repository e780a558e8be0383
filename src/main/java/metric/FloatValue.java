package metric;

/** One float value, as a MetricSet range slot holds it. */
public final class FloatValue implements FloatRange {
    public float value;

    public FloatValue(float value) {
        this.value = value;
    }

    @Override
    public float getValue() {
        return value;
    }
}
