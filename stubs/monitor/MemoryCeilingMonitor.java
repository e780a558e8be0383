// Stand-in: the RMonitor performance SDK's Java heap ceiling (hprof dump) plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class MemoryCeilingMonitor extends BasePlugin {
    private static final MemoryCeilingMonitor INSTANCE = new MemoryCeilingMonitor();

    public static MemoryCeilingMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
