package registry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The monitors' shared registry of entries (plugins and listeners): added and removed at any
 * time, read as a snapshot by all().
 */
public final class EntryRegistry {
    public static final EntryRegistry entries = new EntryRegistry();

    private final CopyOnWriteArrayList<Object> items = new CopyOnWriteArrayList<>();

    public void add(Object entry) {
        items.addIfAbsent(entry);
    }

    public void remove(Object entry) {
        items.remove(entry);
    }

    public List<Object> all() {
        return new ArrayList<>(items);
    }
}
