// Stand-in: the RMonitor performance SDK's looper-stack plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package stack;

import base.BasePlugin;

public final class LooperStackPlugin extends BasePlugin {

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
