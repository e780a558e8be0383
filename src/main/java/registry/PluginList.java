package registry;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Registered custom-data plugins: items, and a snapshot copy to walk. */
public final class PluginList {
    public final List<Object> items = new CopyOnWriteArrayList<>();

    public ArrayList<Object> snapshot() {
        return new ArrayList<>(items);
    }
}
