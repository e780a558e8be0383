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

    /** A pending-work set: h tells whether it holds anything. */
    public static final class PendingSet {
        public final LinkedHashSet<Object> items = new LinkedHashSet<>();

        public boolean h() {
            return !items.isEmpty();
        }
    }

    /** A pending-work vector: d is its size. */
    public static final class PendingVector {
        public final ArrayList<Object> items = new ArrayList<>();
        public int d;
    }

    /** A pending-work list: f tells whether it holds anything. */
    public static final class PendingList {
        public final ArrayList<Object> items = new ArrayList<>();

        public boolean f() {
            return !items.isEmpty();
        }
    }

    // What RecomposerInfo reads (app.monitor.TextLayoutInfo): change count a, state lock d, known
    // compositions g, snapshot invalidations i, composition invalidations j, compositions awaiting
    // apply k, movable content awaiting insert m, state stream v (u1_2 = Recomposer.State), registration observers z.
    public long a;
    public final Object d = new Object();
    public final ArrayList<Object> g = new ArrayList<>();
    public final PendingSet i = new PendingSet();
    public final PendingVector j = new PendingVector();
    public final ArrayList<Object> k = new ArrayList<>();
    public final PendingList m = new PendingList();
    public final streams.ValueStream<u1_2> v = new streams.ValueStream<>(u1_2.Idle);
    public androidx.collection.MutableObjectList<Object> z;

    private Recomposer() {
    }

    /** Whether compositions wait for a frame (the stand-in's pending compositions). */
    public boolean J() {
        synchronized (Recomposer.class) {
            return !pending.isEmpty();
        }
    }

    /** Whether concurrent frame work is outstanding: the stand-in composes on one thread only. */
    public boolean L() {
        return false;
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
