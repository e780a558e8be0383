package app.monitor;

/**
 * The "battery_element" metric's settings: the location, wake-lock and alarm limits that
 * RangeChecks.buildBatteryElementJson reports (0 until the remote config sets them).
 */
public class BatteryConfig extends MetricConfig {
    public long singleLocationDurationMs;
    public long totalLocationDurationMs;
    public int maxLocationOpenNum;
    public long singleWakelockDurationMs;
    public long totalWakelockDurationMs;
    public int maxWakelockOpenNum;
    public int maxAlarmOpenNum;
    public int maxWakeupAlarmOpenNum;

    public BatteryConfig(String name) {
        super(name);
    }

    public BatteryConfig(String name, int maxReportNum, float sampleRatio, float eventSampleRatio, int threshold) {
        super(name, maxReportNum, sampleRatio, eventSampleRatio, threshold);
    }
}
