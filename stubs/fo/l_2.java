// Stand-in: Kotlin's Array.asIterable() (kotlin.collections.ArraysKt) under the minified name
// fo.l_2.j0 that the tools game card (app.grid.GameCardComponents) calls; it is Kotlin's own.
package fo;

public final class l_2 {
    public static Iterable j0(Object[] array) {
        return kotlin.collections.ArraysKt.asIterable(array);
    }

    private l_2() {
    }
}
