// Stand-in: Kotlin's empty set (kotlin.collections.SetsKt.emptySet()) under the name
// collections.EmptyCollections that the code reads; it hands on Kotlin's own shared empty set.
package collections;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class EmptyCollections {
    public static final Set EMPTY_SET = SetsKt.emptySet();

    private EmptyCollections() {
    }
}
