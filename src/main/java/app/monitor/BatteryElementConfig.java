package app.monitor;

/**
 * The "battery_element" metric as MonitorFactory gives it: check intervals in the foreground and
 * background and for wake locks and alarms, and how many of each are kept (beside the limits of
 * BatteryConfig, which RangeChecks reports).
 */
public class BatteryElementConfig extends BatteryConfig {
    public long foregroundIntervalMs;
    public long backgroundIntervalMs;
    public int foregroundLimit;
    public long wakeLockIntervalMs;
    public long alarmIntervalMs;
    public int wakeLockLimit;
    public int alarmLimit;
    public int locationLimit;

    public BatteryElementConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
