// Stand-in: Kotlin's collection helper (kotlin.collections.CollectionsKt.collectionSizeOrDefault)
// under the name fo.CollectionsKtHelper that the code calls; same result as Kotlin's.
package fo;

import java.util.Collection;

public final class CollectionsKtHelper {
    private CollectionsKtHelper() {
    }

    /** The size of a Collection, else the given default. */
    public static int collectionSizeOrDefault(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
