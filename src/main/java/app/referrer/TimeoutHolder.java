/*
 * Gives subclasses typed access to the AppComponents held in the inherited b_3 field. The three
 * getters pass each component through AppComponents.checkCreated before returning it. N() passes
 * the scheduler through checkInitialized and then delegates to the scheduler's own N().
 */
package app.referrer;

import androidx.compose.foundation.lazy.layout.j0_2;

public abstract class TimeoutHolder extends j0_2 {
    public TimeoutHolder(AppComponents owner) {
        super(owner);
    }

    @Override
    public final void N() {
        Scheduler scheduler = ((AppComponents) b_3).scheduler;
        AppComponents.checkInitialized(scheduler);
        scheduler.N();
    }

    public final Tracker getTracker() {
        Tracker tracker = ((AppComponents) b_3).tracker;
        AppComponents.checkCreated(tracker);
        return tracker;
    }

    public final Storage getStorage() {
        Storage storage = ((AppComponents) b_3).storage;
        AppComponents.checkCreated(storage);
        return storage;
    }

    public final Network getNetwork() {
        Network network = ((AppComponents) b_3).network;
        AppComponents.checkCreated(network);
        return network;
    }
}
