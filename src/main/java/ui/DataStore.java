package ui;

import java.util.concurrent.ConcurrentHashMap;

/** The measurement session's store of values by request id. */
public final class DataStore {
    public final ConcurrentHashMap<String, Object> values = new ConcurrentHashMap<>();

    /** The value kept under the id, or null. */
    public Object query(String id) {
        return id == null ? null : values.get(id);
    }
}
