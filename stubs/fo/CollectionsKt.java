// Stand-in: Kotlin's collection functions (kotlin.collections.CollectionsKt) under the short names
// fo.CollectionsKt.U0 / Q0 / J0 / F0 / S0 that the code calls; they hand on to Kotlin's own.
package fo;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CollectionsKt {
    private CollectionsKt() {
    }

    /** removeAll(predicate): drops every element the predicate matches; true if any went. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static boolean U0(List list, Function1 predicate) {
        return kotlin.collections.CollectionsKt.removeAll(list, predicate);
    }

    /** lastOrNull(): the last element, or null for an empty list. */
    public static <T> T Q0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.lastOrNull(list);
    }

    /** first(list). */
    public static <T> T J0(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    /** drop(iterable, n). */
    public static <T> List<T> F0(Iterable<? extends T> iterable, int n) {
        return kotlin.collections.CollectionsKt.drop(iterable, n);
    }

    /** plus(collection, iterable). */
    public static <T> List<T> S0(java.util.Collection<? extends T> collection, Iterable<? extends T> elements) {
        return kotlin.collections.CollectionsKt.plus(collection, elements);
    }
}
