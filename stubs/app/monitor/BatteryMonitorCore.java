// Stand-in: the RMonitor SDK's battery element monitor core. The SDK hooks alarms, wake locks and
// location requests while it runs (not rebuilt); running is the flag the battery element plugin sets
// before start() and clears before stop().
package app.monitor;

public class BatteryMonitorCore {
    public volatile boolean running;

    public void start() {
    }

    public void stop() {
    }
}
