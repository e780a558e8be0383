// Stand-in: Kotlin's in-place sort of a list of comparables (kotlin.collections.CollectionsKt.sort)
// under the name fo.ListUtils that the code calls.
package fo;

import java.util.Collections;
import java.util.List;

public final class ListUtils {
    private ListUtils() {
    }

    public static <T extends Comparable<? super T>> void sort(List<T> list) {
        if (list.size() > 1) {
            Collections.sort(list);
        }
    }
}
