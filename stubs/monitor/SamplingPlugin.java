// Stand-in: the RMonitor performance SDK's looper / net-quality sampling plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package monitor;

import base.BasePlugin;

public final class SamplingPlugin extends BasePlugin {
    /** 0: net quality, 1: looper metric. */
    public final int type;

    public SamplingPlugin(int type) {
        this.type = type;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
