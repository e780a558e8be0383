package metric;

import report.ConfigValue;

/**
 * Four value slots, four float ranges and four int values, as ConfigSnapshot kind 3 fills them
 * (toMetricSet); kind says which set it is.
 */
public final class MetricSet {
    public final int kind;
    public ConfigValue firstValue;
    public ConfigValue secondValue;
    public ConfigValue thirdValue;
    public ConfigValue fourthValue;
    public FloatRange firstRange;
    public FloatRange secondRange;
    public FloatRange thirdRange;
    public FloatRange fourthRange;
    public IntValue firstIntValue;
    public IntValue secondIntValue;
    public IntValue thirdIntValue;
    public IntValue fourthIntValue;

    public MetricSet(int kind) {
        this.kind = kind;
    }
}
