package com.dallevex.mtp.hyns;

import java.util.Collection;

/**
 * A simple key-value store interface used by the service registry.
 */
public interface SimpleCache {

    /**
     * Keys and values are untyped, so callers cast results themselves.
     */
    Object get(Object key);

    void put(Object key, Object value);

    Collection values();
}
