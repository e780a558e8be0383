package com.tencent.beacon.pack;

import logging.Logger2;

/** String, hash and number helpers that the code shares. */
public final class d_2 {
    private d_2() {
    }

    /** Linear step: (to - from) * fraction + base. */
    public static float h(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** Folds value's hash into hash: (value.hashCode() + hash) * multiplier (0 for null). */
    public static int j(Object value, int hash, int multiplier) {
        return ((value == null ? 0 : value.hashCode()) + hash) * multiplier;
    }

    /** prefix, value, then the end char. */
    public static String m(char end, String prefix, Object value) {
        return prefix + value + end;
    }

    /** first followed by second. */
    public static String n(String first, Object second) {
        return first + second;
    }

    /** Appends first, middle and last to builder and returns the built string. */
    public static String p(StringBuilder builder, Object first, String middle, Object last) {
        builder.append(first);
        builder.append(middle);
        builder.append(last);
        return builder.toString();
    }

    /** A builder holding prefix, first, middle, second and suffix. */
    public static StringBuilder q(int first, int second, String prefix, String middle, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /** A builder holding prefix, first, middle, second and suffix. */
    public static StringBuilder r(String prefix, Object first, String middle, Object second, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(first);
        builder.append(middle);
        builder.append(second);
        builder.append(suffix);
        return builder;
    }

    /** Logs prefix + value at level through logger. */
    public static void u(String prefix, Object value, Logger2 logger, int level) {
        logger.log(level, prefix + value);
    }
}
