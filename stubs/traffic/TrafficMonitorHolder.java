// Stand-in: the Bugly SDK's holder of its one traffic monitor.
package traffic;

import com.tencent.bugly.traffic.TrafficMonitor;

public final class TrafficMonitorHolder {
    public static final TrafficMonitor monitor = new TrafficMonitor();

    private TrafficMonitorHolder() {
    }
}
