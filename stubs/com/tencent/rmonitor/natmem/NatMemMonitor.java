// Stand-in: the RMonitor performance SDK's native-memory plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package com.tencent.rmonitor.natmem;

import base.BasePlugin;

public final class NatMemMonitor extends BasePlugin {
    private static final NatMemMonitor INSTANCE = new NatMemMonitor();

    public static NatMemMonitor e() {
        return INSTANCE;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
