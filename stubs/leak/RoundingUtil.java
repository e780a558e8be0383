// Stand-in: the RMonitor performance SDK's activity-leak plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package leak;

import base.BasePlugin;

public final class RoundingUtil extends BasePlugin {
    public static final RoundingUtil INSTANCE = new RoundingUtil();

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
