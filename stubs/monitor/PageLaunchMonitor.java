// Stand-in: the RMonitor performance SDK's page-launch plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class PageLaunchMonitor extends BasePlugin {
    public boolean started;

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
