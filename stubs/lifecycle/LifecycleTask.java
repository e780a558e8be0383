// Stand-in: the RMonitor SDK's plugin that is told of its start and stop through callbacks
// (app.monitor.InitTask, built for "memory_quantile").
package lifecycle;

import base.BasePlugin;

public abstract class LifecycleTask extends BasePlugin {
    public abstract void onStart();

    public abstract void onStop();

    @Override
    public void start() {
        onStart();
    }

    @Override
    public void stop() {
        onStop();
    }
}
