/*
 * Runnable that holds a progress code and, when run, passes it to BoosterManager's current
 * NetworkStateListener, skipping the call if no listener is set.
 */
package app.booster;

import app.callback.NetworkStateListener;

public final class StatusNotifyTask implements Runnable {
    public final int code;

    public StatusNotifyTask(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        int status = this.code;
        NetworkStateListener listener = BoosterManager.callback;
        if (listener != null) {
            listener.onAccelerationProgress(status);
        }
    }
}
