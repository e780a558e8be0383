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

    /** A read-only list of the one element (Kotlin's listOf(element)). */
    public static <T> List<T> listOf(T element) {
        return Collections.singletonList(element);
    }

    /** A new list to build (Kotlin's buildList). */
    public static collect.ListBuffer newListBuilder() {
        return new collect.ListBuffer();
    }

    /** The built list, read-only. */
    public static List<Object> buildList(collect.ListBuffer builder) {
        return Collections.unmodifiableList(new java.util.ArrayList<>(builder));
    }

    private static final custom.CustomData customData = new custom.CustomData();

    /** The custom values attached to the monitor's reports. */
    public static custom.CustomData getCustomData() {
        return customData;
    }
}
