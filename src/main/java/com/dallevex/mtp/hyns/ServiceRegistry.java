package com.dallevex.mtp.hyns;

import android.util.LruCache;

import androidx.compose.foundation.lazy.layout.n0;

import app.dispatch7.MultiTypeHolder;
import app.dispatch7.SwitchableHolder;

import com.dallevex.mtp.hyns.protocol.NSSimpleProtocol;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Global service registry that binds service interface classes to their HTTP protocol implementations.
 * Holds a ConcurrentHashMap-backed store and an LRU-cache-backed store.
 */
public abstract class ServiceRegistry {

    /**
     * Keyed by service class; register writes to this store and lookup reads from it.
     */
    public static final AccessPolicy mainStore;
    /**
     * Bounded at 100 entries; beyond that the least recently used entries are evicted.
     */
    public static final AccessPolicy lruStore;

    static {
        MultiTypeHolder mainDispatchHolder = new MultiTypeHolder(6, false);
        mainDispatchHolder.value = new ConcurrentHashMap();
        mainStore = new AccessPolicy(mainDispatchHolder, 0);

        SwitchableHolder lruDispatchHolder = new SwitchableHolder(10, false);
        lruDispatchHolder.target = new LruCache(100);
        lruStore = new AccessPolicy(lruDispatchHolder, 1);
    }

    public static void register(NSHttpProtocol nsHttpProtocol, Class cls) {
        n0 store = mainStore;
        // Writes hold the store's own monitor.
        synchronized (store) {
            ((SimpleCache) store.c).put(cls, nsHttpProtocol);
        }
    }

    public static ServiceHandler lookup(Class cls) {
        n0 store = mainStore;
        synchronized (store) {
            Object handler = mainStore.get(cls);
            // An NS simple protocol is made and kept on its first lookup (the start sets its api).
            if (handler == null && NSSimpleProtocol.class.isAssignableFrom(cls)) {
                try {
                    handler = cls.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
                ((SimpleCache) store.c).put(cls, handler);
            }
            return (ServiceHandler) handler;
        }
    }
}
