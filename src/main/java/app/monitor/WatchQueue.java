package app.monitor;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Watches objects that should go away (destroyed activities and fragments): each is held weakly
 * and checked checkDelayMillis later on the monitor thread; one still reachable after a GC is
 * handed to onRetained.
 */
public abstract class WatchQueue {
    public volatile long checkDelayMillis = 5000L;
    private final ReferenceQueue<Object> cleared = new ReferenceQueue<>();
    private final ConcurrentHashMap<String, KeyedReference> watched = new ConcurrentHashMap<>();

    static final class KeyedReference extends WeakReference<Object> {
        final String key;
        final String className;
        final long watchedAt;

        KeyedReference(Object referent, String key, ReferenceQueue<Object> queue) {
            super(referent, queue);
            this.key = key;
            this.className = referent.getClass().getName();
            this.watchedAt = System.currentTimeMillis();
        }
    }

    public void watch(Object obj) {
        if (obj == null) {
            return;
        }
        removeCleared();
        String key = UUID.randomUUID().toString();
        watched.put(key, new KeyedReference(obj, key, cleared));
        AppUtils.postToMonitorThread(checkDelayMillis, () -> check(key));
    }

    void check(String key) {
        removeCleared();
        if (!watched.containsKey(key)) {
            return;
        }
        Runtime.getRuntime().gc();
        System.runFinalization();
        removeCleared();
        KeyedReference ref = watched.remove(key);
        if (ref != null && ref.get() != null) {
            onRetained(key, ref.className, ref.watchedAt);
        }
    }

    private void removeCleared() {
        KeyedReference ref;
        while ((ref = (KeyedReference) cleared.poll()) != null) {
            watched.remove(ref.key);
        }
    }

    /** An object outlived its check: key identifies it, className is its class. */
    protected abstract void onRetained(String key, String className, long watchedAt);
}
