/*
 * Adapts a ClearPendingTask to Runnable so it can be posted or registered as a frame commit
 * callback. The variant only selects a switch branch, and both branches invoke the callback once.
 */
package app.minigame;

import app.dispatch4.ClearPendingTask;

public final class CallbackRunnable implements Runnable {
    public final int variant;
    public final ClearPendingTask callback;

    public CallbackRunnable(ClearPendingTask clearPendingTask, int i11) {
        this.variant = i11;
        this.callback = clearPendingTask;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                this.callback.invoke();
                return;
            default:
                this.callback.invoke();
                return;
        }
    }
}
