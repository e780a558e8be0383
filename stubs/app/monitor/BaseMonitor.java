// Stand-in: the RMonitor SDK's monitor plugin base (a plugin with a name that the SDK switches on
// and off). The SDK's own collecting behind startMonitor is not rebuilt: the stand-in keeps the
// on/off state and the mode it was started with.
package app.monitor;

import base.BasePlugin;

public abstract class BaseMonitor extends BasePlugin {
    /** Mode given to the last startMonitor; -1 while stopped. */
    public volatile int monitorMode = -1;

    /**
     * The name the plugin is configured and reported under; a monitor overrides one of the two
     * (WorkThreadLagMonitor getKey, CustomEventMonitor getMonitorName).
     */
    public String getKey() {
        return getMonitorName();
    }

    public String getMonitorName() {
        return getKey();
    }

    public void startMonitor(int mode) {
        monitorMode = mode;
    }

    public void stopMonitor() {
        monitorMode = -1;
    }
}
