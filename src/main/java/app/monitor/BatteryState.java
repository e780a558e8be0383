/*
 * Holds mutable tracking state tied to one config, with every flag, time and counter starting at
 * false or zero.
 */
package app.monitor;

public final class BatteryState {
    public final BatteryConfig config;
    public boolean enabled = false;
    public long lastStart = 0L;
    public long totalTime = 0L;
    public boolean pending = false;
    public int count = 0;
    public int skipCount = 0;
    public long lastTime = 0L;

    public BatteryState(BatteryConfig config) {
        this.config = config;
    }
}
