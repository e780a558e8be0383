/*
 * Follows the NotificationHelper's delegate, as a ServiceHub, to its tertiary BannerWorker and
 * then to that worker's BusyTracker. It then clears the tracker's busy flag while holding the
 * tracker's monitor.
 */
package ads.bridge;

import com.ironsource.adqualitysdk.sdk.StringFog;

import app.banner4.BannerWorker;
import app.view.helper.NotificationHelper;
import app.monitor5.ServiceHub;

public final class ResetBusyFlagTask extends SafeRunnable {
    public final NotificationHelper source;

    public ResetBusyFlagTask(NotificationHelper source) {
        this.source = source;
    }

    @Override
    public final void doWork() {
        // Each cast requires the exact type shown. Any other object throws ClassCastException,
        // which SafeRunnable logs and swallows, so busy stays set.
        BannerWorker worker = (BannerWorker) ((ServiceHub) this.source.delegate).tertiary;
        StringFog.decrypt("", "");
        BusyTracker tracker = (BusyTracker) ((ValueHolder) worker.holder).value;
        String tag = BusyTracker.TAG;
        synchronized (tracker) {
            tracker.busy = false;
        }
    }
}
