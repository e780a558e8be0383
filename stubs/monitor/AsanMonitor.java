// Stand-in: the RMonitor performance SDK's native address-sanitizer plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class AsanMonitor extends BasePlugin {
    private static final AsanMonitor INSTANCE = new AsanMonitor();

    public static AsanMonitor getInstance() {
        return INSTANCE;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
