// Stand-in: Kotlin's Iterable.take(n) and List.last() (kotlin.collections.CollectionsKt) under the minified names
// fo.m_2.a1 / P0 that the tools game card (app.grid.GameCardComponents) calls; it is Kotlin's own.
package fo;

import java.util.List;

public final class m_2 {
    public static List a1(Iterable iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    /** Kotlin's List.last(): the last element; an empty list throws NoSuchElementException. */
    public static Object P0(List list) {
        return kotlin.collections.CollectionsKt.last(list);
    }

    private m_2() {
    }
}
