/*
 * Takes the loader, context, map and pending task from the owner's OverlayHost and asks the loader
 * to show with them. SafeRunnable's guard means a failure is logged rather than thrown.
 */
package ads.bridge;

import android.content.Context;

import java.util.LinkedHashMap;

public final class ShowOverlayTask extends SafeRunnable {
    public final OverlayOwner host;

    public ShowOverlayTask(OverlayOwner host) {
        this.host = host;
    }

    @Override
    public final void doWork() {
        OverlayHost overlayHost = this.host.overlay;
        AdLoader loader = overlayHost.loader;
        Context context = overlayHost.context;
        LinkedHashMap map = overlayHost.map;
        PendingStateTask task = overlayHost.task;
        String tag = AdLoader.TAG;
        // The PendingStateTask is passed to the loader here and is not run directly by this task.
        loader.show(context, map, task);
    }
}
