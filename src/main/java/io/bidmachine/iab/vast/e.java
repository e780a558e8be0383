package io.bidmachine.iab.vast;

import app.feedback.FeedbackUploadTracker;

/**
 * A task the program builds by kind; kind 7 (app.info.MainThreadPoster.postMessage, on the main
 * thread): a feedback upload's progress message reaches its tracker (the feedback screen's
 * FeedbackUploadTracker), which logs it; kind 11 (ServiceConnectionDispatcher kind 0): a bound service connected.
 * Other kinds are built elsewhere; add them here.
 */
public final class e implements Runnable {
    public final int kind;
    public final Object target;
    public final Object data;

    public e(Object target, Object data, boolean flag, int kind) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 7) {
            FeedbackUploadTracker tracker = (FeedbackUploadTracker) target;
            tracker.logger.logInfo((String) data);
            return;
        }
        if (kind == 11) {
            // ServiceConnectionDispatcher kind 0, posted to its ServiceConnManager's thread: the bound service connected.
            app.util2.ServiceConnManager manager =
                    (app.util2.ServiceConnManager) ((app.util2.ServiceConnectionDispatcher) target).owner;
            manager.onConnected((android.os.IBinder) data);
            return;
        }
        throw new IllegalStateException("e kind " + kind + " is not written");
    }
}
