// Stand-in: the RMonitor performance SDK's traffic-detail / battery-element metric plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class DetailMetricPlugin extends BasePlugin {
    /** 0: traffic detail, 1: battery element. */
    public final int type;

    public DetailMetricPlugin(int type) {
        this.type = type;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
