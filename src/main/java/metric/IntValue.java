package metric;

/** One int value, as a MetricSet int slot holds it. */
public final class IntValue {
    public int value;

    public IntValue(int value) {
        this.value = value;
    }
}
