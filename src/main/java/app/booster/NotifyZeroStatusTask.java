package app.booster;

import listeners.ResultListener;

public final class NotifyZeroStatusTask implements Runnable {
    public static final NotifyZeroStatusTask INSTANCE = new NotifyZeroStatusTask();

    @Override
    public final void run() {
        ResultListener listener = BoosterManager.callbackHolder;
        if (listener != null) {
            listener.onResult(0, null);
        }
    }
}
