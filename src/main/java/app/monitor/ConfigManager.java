package app.monitor;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Kotlin's array-to-list helpers under the name the program's Java calls them by. */
public final class ConfigManager {
    private ConfigManager() {
    }

    /** A fixed-size list view of the array (Kotlin's asList). */
    public static <T> List<T> asList(T[] array) {
        return Arrays.asList(array);
    }

    /** The elements as a read-only list, empty for an empty array (Kotlin's listOf(vararg)). */
    public static <T> List<T> listOf(T[] array) {
        return array.length > 0 ? Arrays.asList(array) : Collections.emptyList();
    }
}
