// Stand-in: Kotlin's filterNotNull (kotlin.collections.CollectionsKt) under the name
// collections.CollectionUtils that the code calls; the same ArrayList of the non-null elements.
package collections;

import java.util.ArrayList;

public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static <T> ArrayList<T> filterNotNull(Iterable<? extends T> items) {
        ArrayList<T> result = new ArrayList<>();
        for (T item : items) {
            if (item != null) {
                result.add(item);
            }
        }
        return result;
    }
}
