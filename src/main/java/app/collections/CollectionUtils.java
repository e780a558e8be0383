package app.collections;

import kotlin.collections.CollectionsKt;

/** The collection helpers the booster's request code calls (Kotlin's joinTo, with its defaults). */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /**
     * Appends the items to buffer, separator between them, after prefix (null: none); defaults
     * marks the arguments left at Kotlin's defaults (no postfix, no limit), which are always used here.
     */
    public static <A extends Appendable> A joinTo(Iterable<?> items, A buffer, CharSequence separator, CharSequence prefix, int defaults) {
        return CollectionsKt.joinTo(items, buffer, separator, prefix == null ? "" : prefix, "", -1, "...", null);
    }
}
