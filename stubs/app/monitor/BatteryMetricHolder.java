// Stand-in: the RMonitor SDK's holder of its one battery metric collector.
package app.monitor;

public final class BatteryMetricHolder {
    public static final BatteryMetricCollector instance = new BatteryMetricCollector();

    private BatteryMetricHolder() {
    }
}
