/*
 * Singleton Runnable that reports a ping result of 0 with a null message to BoosterManager's
 * current callback holder, or does nothing if none is set.
 */
package app.booster;

import app.booster5.PingResultHandler;

public final class NotifyZeroStatusTask implements Runnable {
    public static final NotifyZeroStatusTask INSTANCE = new NotifyZeroStatusTask();

    @Override
    public final void run() {
        PingResultHandler listener = BoosterManager.callbackHolder;
        if (listener != null) {
            listener.onPingResult(0, null);
        }
    }
}
