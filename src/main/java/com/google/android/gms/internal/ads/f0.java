package com.google.android.gms.internal.ads;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A bounded cache that drops the least recently used entry when a put goes past maxSize (the
 * typeface cache of FontCaches: c reads, d stores, e removes). Callers lock around it.
 */
public final class f0 {
    private final LinkedHashMap<Object, Object> map;

    public f0(final int maxSize) {
        this.map = new LinkedHashMap<Object, Object>(16, 0.75f, true) {
            @Override
            protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
                return size() > maxSize;
            }
        };
    }

    public final Object c(Object key) {
        return map.get(key);
    }

    public final Object d(Object key, Object value) {
        return map.put(key, value);
    }

    public final Object e(Object key) {
        return map.remove(key);
    }
}
