// Stand-in: Kotlin's Iterable.take(n) (kotlin.collections.CollectionsKt) under the minified name
// fo.m_2.a1 that the tools game card (app.grid.GameCardComponents) calls; it is Kotlin's own.
package fo;

import java.util.List;

public final class m_2 {
    public static List a1(Iterable iterable, int n) {
        return kotlin.collections.CollectionsKt.take(iterable, n);
    }

    private m_2() {
    }
}
