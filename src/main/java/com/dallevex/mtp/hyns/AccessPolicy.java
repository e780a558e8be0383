package com.dallevex.mtp.hyns;

import androidx.compose.foundation.lazy.layout.n0;

/**
 * One of ServiceRegistry's stores over a SimpleCache (c): kind 0 is the protocol store (get by
 * the key it was registered under), kind 1 the bounded cache of API services (getService).
 */
public final class AccessPolicy extends n0 {

    public AccessPolicy(SimpleCache store, int kind) {
        super(store, kind);
    }

    public Object get(Object key) {
        return ((SimpleCache) c).get(key);
    }

    /**
     * The service object for api: the cached one, else the one made by the protocol that api's
     * {@link Bind} names (as registered with ServiceRegistry.register), or without Bind by the first
     * registered protocol that accepts api; it is then cached. Null while no protocol accepts api
     * (an NS*Protocol accepts only once its api is set).
     */
    public synchronized <T> T getService(Class<T> api) {
        SimpleCache cache = (SimpleCache) c;
        Object service = cache.get(api);
        if (service != null) {
            return api.cast(service);
        }
        SimpleCache protocols = (SimpleCache) ServiceRegistry.mainStore.c;
        Bind bind = api.getAnnotation(Bind.class);
        ServiceHandler handler = null;
        if (bind != null) {
            handler = (ServiceHandler) protocols.get(bind.value());
            if (handler != null && !handler.accept(api)) {
                handler = null;
            }
        } else {
            for (Object value : protocols.values()) {
                if (((ServiceHandler) value).accept(api)) {
                    handler = (ServiceHandler) value;
                    break;
                }
            }
        }
        if (handler == null) {
            return null;
        }
        T created = handler.get(api);
        cache.put(api, created);
        return created;
    }

    /** The store's kind. */
    @Override
    public int u() {
        return b;
    }
}
