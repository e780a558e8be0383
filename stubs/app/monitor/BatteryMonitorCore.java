// Stand-in: the RMonitor SDK's battery element monitor core. The SDK hooks alarms, wake locks and
// location requests while it runs (not rebuilt); running is the flag the battery element plugin sets
// before start() and clears before stop().
package app.monitor;

public class BatteryMonitorCore {
    public volatile boolean running;
    /** The alarms the SDK saw set and removed (AlarmListener fills them). */
    public final alarms.AlarmQueues queues = new alarms.AlarmQueues();
    /** Wake locks and location requests (BatteryWakeLockListener, LocationListenerWatcher). */
    public final EventQueues wakeLockQueues = new EventQueues();
    public final EventQueues locationQueues = new EventQueues();
    public final AlarmStats stats = new AlarmStats();

    public void start() {
    }

    public void stop() {
    }
}
