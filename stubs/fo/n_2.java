// Stand-in: Kotlin's collection helper (kotlin.collections.CollectionsKt.collectionSizeOrDefault)
// under the minified name fo.n_2.x0 that the code calls; same result as Kotlin's.
package fo;

import java.util.Collection;

public final class n_2 {
    private n_2() {
    }

    /** The size of a Collection, else the given default. */
    public static int x0(Iterable<?> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
