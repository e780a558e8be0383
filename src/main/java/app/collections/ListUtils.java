package app.collections;

import java.util.List;
import java.util.NoSuchElementException;

/** First and last element of a list, failing on an empty one (as the lazy grid's callers expect a visible item). */
public final class ListUtils {
    private ListUtils() {
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    public static Object last(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(list.size() - 1);
    }
}
