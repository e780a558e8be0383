package app.ui.delegates;

import com.obsator.page.accelerate.AccelerateResultActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * LiveData observer bodies, chosen by kind. 24: the accelerate result page follows the global
 * network state (NodeStore.networkState): a change is stored and the visible views refreshed,
 * as its onResume sync does.
 */
public final class ObserverCallback implements Function1<Object, Unit> {
    public final Object target;
    public final int kind;

    public ObserverCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Object value) {
        AccelerateResultActivity activity = (AccelerateResultActivity) this.target;
        boolean connected = Boolean.TRUE.equals(value);
        if (activity.networkConnected != connected) {
            AccelerateResultActivity.LOG.log(3, "network state changed: " + activity.networkConnected + " -> " + connected);
            activity.networkConnected = connected;
            activity.updateNetworkViews();
        }
        return Unit.INSTANCE;
    }
}
