// Stand-in for Jetpack Compose runtime (see androidx/compose/runtime/Composer.kt).
package androidx.compose.runtime;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Keeps the running compositions. A state write invalidates them all, and they compose again on
 * the main looper (at once when there is no looper, as in a plain JVM test).
 */
public final class Recomposer {
    /** The companion's shared state; reading it starts the class. */
    public static final flows.SharedState B = new flows.SharedState();

    private static final ArrayList<CompositionImpl> running = new ArrayList<>();
    private static final LinkedHashSet<CompositionImpl> pending = new LinkedHashSet<>();
    private static Handler handler;

    private Recomposer() {
    }

    static synchronized void register(CompositionImpl composition) {
        if (!running.contains(composition)) {
            running.add(composition);
        }
    }

    static synchronized void unregister(CompositionImpl composition) {
        running.remove(composition);
        pending.remove(composition);
    }

    /** A state changed: every running composition may read it. */
    static void stateChanged(Object state) {
        SnapshotVersion.bump();
        ArrayList<CompositionImpl> all;
        synchronized (Recomposer.class) {
            all = new ArrayList<>(running);
        }
        for (CompositionImpl composition : all) {
            composition.invalidate();
        }
    }

    static void schedule(CompositionImpl composition) {
        boolean post;
        synchronized (Recomposer.class) {
            post = pending.isEmpty();
            pending.add(composition);
        }
        Looper main = Looper.getMainLooper();
        if (main == null) {
            runPending();
        } else if (post) {
            synchronized (Recomposer.class) {
                if (handler == null) {
                    handler = new Handler(main);
                }
            }
            handler.post(Recomposer::runPending);
        }
    }

    /** A frame is awaited: the pending compositions compose now (the work loop's resume). */
    public void O() {
        runPending();
    }

    /** Composes again every composition that a state write invalidated. */
    public static void runPending() {
        ArrayList<CompositionImpl> batch;
        synchronized (Recomposer.class) {
            batch = new ArrayList<>(pending);
            pending.clear();
        }
        for (CompositionImpl composition : batch) {
            composition.recompose();
        }
    }
}
