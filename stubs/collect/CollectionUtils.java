// Stand-in for Guava's Iterables helpers (Guava is not served), as the subtitle cue code calls
// them.
package collect;

import java.util.List;
import java.util.NoSuchElementException;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** The last element of a list; an empty list throws NoSuchElementException. */
    public static <T> T getLast(List<T> list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException();
        }
        return list.get(list.size() - 1);
    }
}
