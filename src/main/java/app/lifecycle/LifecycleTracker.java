/*
 * Process-wide singleton that, once init has run, attaches a FirstDrawListener to the decor view
 * of each FragmentActivity passed to observe. init builds the SwitchState registry with its Ticker
 * and registers an ActivityTracker with the Application. init must therefore come before observe:
 * calls to observe made earlier are dropped and not retried. The initialized flag is volatile so
 * that observe, which is not synchronized, sees the result of init.
 */
package app.lifecycle;

import android.app.Application;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.metric.SwitchState;
import app.metric.Ticker;

import firstdraw.ActivityObserver;
import firstdraw.FirstDrawListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTracker implements ActivityObserver {
    /**
     * Double-checked locking on this volatile field creates at most one instance.
     */
    public static volatile LifecycleTracker INSTANCE;

    public volatile boolean initialized;

    public Object registry;

    /** The activities already observed; weak, so a finished activity is not kept. */
    private final Set<FragmentActivity> observed = Collections.newSetFromMap(new WeakHashMap<>());

    public static LifecycleTracker getInstance() {
        if (INSTANCE == null) {
            synchronized (LifecycleTracker.class) {
                if (INSTANCE == null) {
                    LifecycleTracker tracker = new LifecycleTracker();
                    tracker.initialized = false;
                    INSTANCE = tracker;
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void observe(FragmentActivity activity) {
        // Skips activities already seen, and all before init.
        if (!initialized || !observed.add(activity)) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.getViewTreeObserver().addOnDrawListener(new FirstDrawListener(this, decor));
    }

    public synchronized void init(InitConfig config) {
        if (initialized) {
            return;
        }

        Application app = (Application) config.context.getApplicationContext();
        SwitchState switchState = new SwitchState();
        switchState.enabled = true;
        // The null check follows the cast, so a null application context fails here with a
        // NullPointerException before registry is assigned.
        if (app == null)
        {
            throw new NullPointerException("context can't be nul");
        }
        registry = switchState;
        Ticker ticker = new Ticker(config);
        ((SwitchState)registry).controller = ticker;
        // ActivityTracker's constructor reads owner.registry, so registry must be assigned before
        // this line.
        app.registerActivityLifecycleCallbacks(new ActivityTracker(this));
        // Set last, so an init that throws leaves the tracker uninitialized and a later call can
        // try again.
        initialized = true;
    }
}
