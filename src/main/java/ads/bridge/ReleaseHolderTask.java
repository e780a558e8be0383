/*
 * Releases what an AnalyticsParam holds: it removes all pending callbacks and messages from its
 * handler, drops the handler references, and empties its map.
 */
package ads.bridge;

import android.os.Handler;

import java.util.HashMap;

import analytics.AnalyticsParam;

/** Clears the holder's handler callbacks and its map. */
public final class ReleaseHolderTask extends SafeRunnable {
    public final AnalyticsParam holder;

    public ReleaseHolderTask(AnalyticsParam holder) {
        this.holder = holder;
    }

    @Override
    public final void doWork() {
        AnalyticsParam param = holder;
        HandlerHolder handlerHolder = (HandlerHolder) param.handlerHolder;
        if (handlerHolder != null) {
            Handler handler = handlerHolder.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }
            // Nulling both references means a second run skips this block, while the map clear
            // below runs every time.
            handlerHolder.handler = null;
            param.handlerHolder = null;
        }
        HashMap hm = (HashMap) param.map;
        if (hm != null) {
            hm.clear();
        }
    }
}
