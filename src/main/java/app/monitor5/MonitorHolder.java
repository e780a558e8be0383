/*
 * Holds the one shared BatteryMonitor, created when the class loads.
 */
package app.monitor5;

public abstract class MonitorHolder {
	public static final BatteryMonitor instance = new BatteryMonitor();
}
