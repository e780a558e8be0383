package com.google.android.gms.internal.consent_sdk;

/** Builds the program's log and toString texts. */
public final class k6_2 {
    private k6_2() {
    }

    /** first + value + second + third + last. */
    public static String k(int value, String first, String second, Object third, String last) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(value);
        builder.append(second);
        builder.append(third);
        builder.append(last);
        return builder.toString();
    }

    /** A builder holding prefix + middle + separator + last, for the caller to go on with. */
    public static StringBuilder n(Object last, String prefix, Object middle, String separator) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(middle);
        builder.append(separator);
        builder.append(last);
        return builder;
    }
}
