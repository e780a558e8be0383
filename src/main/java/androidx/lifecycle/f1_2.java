package androidx.lifecycle;

/** String builders that the code shares. */
public final class f1_2 {
    private f1_2() {
    }

    /** prefix, first, middle, second and suffix, in that order. */
    public static String f(int first, int second, String prefix, String middle, String suffix) {
        return prefix + first + middle + second + suffix;
    }

    /** prefix + value + middle + number, as in "state: activity=" Name " taskId=" 12. */
    public static String g(int number, String prefix, String value, String middle) {
        return prefix + value + middle + number;
    }

    /** Logs prefix + value (null as "null") at level through logger. */
    public static void v(String prefix, Object value, logging.Logger2 logger, int level) {
        logger.log(level, prefix + value);
    }

    /** Logs prefix + value (null as "null") at level through a verification logger. */
    public static void v(String prefix, Object value, app.log.VerificationLogger logger, int level) {
        logger.logRaw(level, prefix + value);
    }

    /** Logs head + tail at level through logger, as in a builder and its closing "]". */
    public static void y(Object head, Object tail, app.log.VerificationLogger logger, int level) {
        logger.logRaw(level, String.valueOf(head) + tail);
    }

    /** builder + middle + value, as in "expected 10" + " bytes but received " + 12. */
    /** The builder with the four parts appended in order, as a string. */
    public static String l(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
        return builder.toString();
    }

    public static String h(long value, String middle, StringBuilder builder) {
        builder.append(middle);
        builder.append(value);
        return builder.toString();
    }

    /** Whether a file exists at the path. */
    public static boolean B(String path) {
        return path != null && new java.io.File(path).exists();
    }

    /** A map holding the one entry key to value (a field's property, keyed by its type). */
    public static java.util.HashMap o(Object key, Object value) {
        java.util.HashMap map = new java.util.HashMap();
        map.put(key, value);
        return map;
    }

    /** An unmodifiable copy of the map. */
    public static java.util.Map q(java.util.Map map) {
        return java.util.Collections.unmodifiableMap(new java.util.HashMap(map));
    }

    /**
     * The error for a listener list whose listeners can't be of the type the caller calls (no class
     * of that type exists): takes the first listener and gives the failed cast for the caller to throw.
     */
    public static ClassCastException d(java.util.Iterator iterator) {
        Object listener = iterator.next();
        return new ClassCastException(listener == null ? "null" : listener.getClass().getName());
    }
}
