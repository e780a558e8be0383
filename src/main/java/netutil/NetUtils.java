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
}
