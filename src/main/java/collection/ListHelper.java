package collection;

import java.util.List;

/**
 * List helpers of the image loader's mappers (app.fetch.UriMapper).
 */
public final class ListHelper {
    private ListHelper() {
    }

    /** The list's first element; null when it is empty. */
    public static <T> T elementOrNull(List<T> list) {
        return list.isEmpty() ? null : list.get(0);
    }
}
