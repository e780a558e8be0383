package app.booster;

import listeners.StatusListener;

public final class StatusNotifyTask implements Runnable {
    public final int code;

    public StatusNotifyTask(int code) {
        this.code = code;
    }

    @Override
    public final void run() {
        int status = this.code;
        StatusListener listener = BoosterManager.callback;
        if (listener != null) {
            listener.onStatus(status);
        }
    }
}
