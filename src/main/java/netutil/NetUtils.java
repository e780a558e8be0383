package netutil;

/**
 * Small value helpers of the HTTP client.
 */
public final class NetUtils {
    private NetUtils() {
    }

    /** True when both are null or a equals b. */
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** An unmodifiable list of a copy of the elements. */
    public static <T> java.util.List<T> immutableList(T[] elements) {
        return java.util.Collections.unmodifiableList(java.util.Arrays.asList(elements.clone()));
    }
}
