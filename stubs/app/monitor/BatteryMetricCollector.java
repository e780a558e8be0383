// Stand-in: the RMonitor SDK's battery metric collector. Message 1 on its handler is one collection
// tick of the SDK (the battery sampling and its report are not rebuilt: the tick does nothing and
// queues no next tick); started tells whether the plugin queued it.
package app.monitor;

import android.os.Handler;
import android.os.HandlerThread;

public final class BatteryMetricCollector {
    public volatile boolean started;
    public final Handler handler;

    public BatteryMetricCollector() {
        HandlerThread thread = new HandlerThread("battery-metric");
        thread.start();
        handler = new Handler(thread.getLooper(), message -> message.what == 1);
    }
}
