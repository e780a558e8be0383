// Stand-in: the RMonitor SDK's plugin manager state: which monitors are switched on (a monitor
// marks itself on start and stop; the SDK, not rebuilt, would read it when it reports).
package app.monitor;

import java.util.LinkedHashSet;
import java.util.Set;

public final class MonitorHub {
    private static final MonitorHub INSTANCE = new MonitorHub();

    private final Set<String> enabled = new LinkedHashSet<>();

    private MonitorHub() {
    }

    public static MonitorHub getInstance() {
        return INSTANCE;
    }

    public synchronized void setMonitorEnabled(BaseMonitor monitor, boolean on) {
        if (on) {
            enabled.add(monitor.getMonitorName());
        } else {
            enabled.remove(monitor.getMonitorName());
        }
    }
}
