// Stand-in for a class of the BidMachine ad SDK's repackaged media3 player (the SDK is not served:
// called members only): a state kept on a background thread; work posted there runs in order, and
// the state it sets there is what get() returns.
package io.bidmachine.media3.common.util;

import android.os.Handler;
import android.os.Looper;

public final class BackgroundThreadStateHandler {
    private final Handler backgroundHandler;
    private volatile Object state;

    public BackgroundThreadStateHandler(Object initialState, Looper backgroundLooper) {
        this.state = initialState;
        this.backgroundHandler = new Handler(backgroundLooper);
    }

    public Object get() {
        return state;
    }

    /** Posts the work onto the background thread. */
    public void runInBackground(Runnable work) {
        backgroundHandler.post(work);
    }

    /** Sets the state; called on the background thread. */
    public void setStateInBackground(Object newState) {
        state = newState;
    }
}
