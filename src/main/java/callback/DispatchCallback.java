package callback;

import app.monitor.CustomEventMonitor;
import om.ActivityCallbacks;

/**
 * App state listeners, picked by kind. 3: CustomEventMonitor's, registered while it runs: when
 * the app goes to the background the open batch is sent, so no events wait in memory meanwhile.
 */
public final class DispatchCallback implements ActivityCallbacks {
    public final Object target;
    public final int kind;

    public DispatchCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onBackground() {
        if (kind == 3) {
            ((CustomEventMonitor) target).reportEvents("app_background");
        }
    }
}
