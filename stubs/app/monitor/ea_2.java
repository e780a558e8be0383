// Stand-in: Kotlin's listOf (kotlin.collections.CollectionsKt) under the minified name app.monitor.ea_2
// that the code calls: k0 listOf(vararg elements), j0 listOf(element); it is Kotlin's own.
package app.monitor;

import java.util.List;

public final class ea_2 {
    public static List k0(Object[] elements) {
        return kotlin.collections.CollectionsKt.listOf(elements);
    }

    public static List j0(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    private ea_2() {
    }
}
