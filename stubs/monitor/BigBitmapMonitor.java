// Stand-in: the RMonitor performance SDK's big-bitmap plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class BigBitmapMonitor extends BasePlugin {
    /** The one monitor, built by the factory on first use. */
    public static volatile BigBitmapMonitor instance;

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
