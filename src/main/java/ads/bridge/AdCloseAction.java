/*
 * Deferred work for the guarded-runnable base. When it runs, it passes the reference in the
 * holder's current state to a prewarm routine, so the state is read at run time and not at
 * construction.
 */
package ads.bridge;

public final class AdCloseAction extends SafeRunnable {

    public final AdHolder adHolder;

    public AdCloseAction(final AdHolder adHolder) {
        this.adHolder = adHolder;
    }

    @Override
    public final void doWork() {
        AsusPrewarmer.prewarm(adHolder.state.ref);
    }
}
