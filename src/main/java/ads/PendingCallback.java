/*
 * Pairs an ActionHandler with a volatile done flag; StartupResultHolder.complete skips entries
 * whose flag is set.
 */
package ads;

import app.maintab.ActionHandler;

public final class PendingCallback {

    public final ActionHandler callback;
    public volatile boolean done = false;

    public PendingCallback(ActionHandler callback) {
        this.callback = callback;
    }
}
