package metric;

import java.util.ArrayList;

import report.ConfigValue;

/** A list of at most capacity values: adding to a full list drops the oldest. */
public final class BoundedList implements ConfigValue {
    public final int capacity;
    public final ArrayList<Object> values = new ArrayList<>();

    public BoundedList(int capacity) {
        this.capacity = capacity;
    }

    public void add(Object value) {
        if (capacity <= 0) {
            return;
        }
        if (values.size() >= capacity) {
            values.remove(0);
        }
        values.add(value);
    }
}
