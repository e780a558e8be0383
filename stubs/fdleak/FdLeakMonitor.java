// Stand-in: the RMonitor performance SDK's fd-leak plugin (built by app.bridge.StatReporter's plugin
// factory). The SDK's collecting is not rebuilt: start and stop do nothing.
package fdleak;

import base.BasePlugin;

public final class FdLeakMonitor extends BasePlugin {
    public static final FdLeakMonitor INSTANCE = new FdLeakMonitor();

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }
}
