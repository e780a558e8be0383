package oplog;

import org.json.JSONArray;

import java.util.ArrayDeque;

/** The last user operations (at most 50: GUESS), oldest first; writeTo copies them into a JSON array. */
public final class OperationLogStore {
    public static final int MAX = 50;
    private final ArrayDeque<Object> entries = new ArrayDeque<>();

    public synchronized void add(Object entry) {
        if (entries.size() == MAX) {
            entries.removeFirst();
        }
        entries.addLast(entry);
    }

    /** Appends the operations to array; filter, when it is a String, keeps only entries whose text holds it. */
    public synchronized void writeTo(JSONArray array, Object filter) {
        for (Object entry : entries) {
            if (filter instanceof String && !String.valueOf(entry).contains((String) filter)) {
                continue;
            }
            array.put(entry);
        }
    }
}
