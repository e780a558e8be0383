/*
 * Minimal untyped map contract with put, lookup by key, and values.
 */
package com.dallevex.mtp.hyns;

import java.util.Collection;

public interface SimpleMap {
    Collection values();
    Object get(Object key);
    void put(Object key,Object value);
}
