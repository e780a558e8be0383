/*
 * Holds the single shared BatteryMonitorCore instance, created at class load.
 */
package app.monitor;

public abstract class SharedStateHolder {
    public static final BatteryMonitorCore instance = new BatteryMonitorCore();


}
